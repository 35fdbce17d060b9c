// Stand-in for the app's API and chat servers (those servers can't be had): starts them and holds their data.
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Starts the stand-ins on 127.0.0.1 (API on 8085 under /API, chat socket on 61616, chat HTTP on
 * 61617) and points the app at them through
 * the setting {@code shop.server}. The data of {@code data.json} lives in memory for the run;
 * {@link #reset()} reloads it. Robolectric loads these classes once per sandbox, so the servers
 * belong to the last class loader that called {@link #start()}: another one stops them first.
 */
public final class StandIns {
    private static final String OWNER = "standin.owner";
    private static Runnable stopper;
    private static JsonObject data;
    private static File files;
    /** Session token (header wpsatk) → the logged-in admin record of merchant.admins. */
    static final Map<String, JsonObject> tokens = new ConcurrentHashMap<>();

    private StandIns() {
    }

    public static synchronized void start() {
        System.setProperty("shop.server", "127.0.0.1");
        Object owner = System.getProperties().get(OWNER);
        if (owner != null && owner == stopper) {
            return;
        }
        if (owner instanceof Runnable) {
            ((Runnable) owner).run();
        }
        try {
            load();
            ApiServer api = new ApiServer(8085, "/API");
            AccountRoutes.register(api);
            FlashOrderRoutes.register(api);
            MallOrderRoutes.register(api);
            GoodsRoutes.register(api);
            FreightRoutes.register(api);
            ShopRoutes.register(api);
            BalanceRoutes.register(api);
            ImRoutes.register(api);
            api.start();
            ApiServer im = new ApiServer(61617, "");
            ImRoutes.registerIm(im);
            im.start();
            ChatServer chat = ChatServer.open(61616);
            stopper = () -> {
                api.stop();
                im.stop();
                chat.close();
            };
            System.getProperties().put(OWNER, stopper);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Starts the stand-ins if needed and brings their data back to the file's content. */
    public static synchronized void reset() {
        start();
        load();
    }

    private static void load() {
        try (Reader in = new InputStreamReader(StandIns.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        tokens.clear();
    }

    /** The live data of one area ("merchant", "shop", ...); changes last until the next reset. */
    public static JsonObject section(String name) {
        return data.getAsJsonObject(name);
    }

    /** The folder of uploaded and served files (a temp folder, one per run). */
    static synchronized File files() throws IOException {
        if (files == null) {
            files = Files.createTempDirectory("standin").toFile();
        }
        return files;
    }
}
