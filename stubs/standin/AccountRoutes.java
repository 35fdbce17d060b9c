// Stand-in for the app's API server (that server can't be had): login, logout, version check, image upload, update download.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(ApiServer api) {
        api.route("POST", "/sellerAppLogin/phoneLogin", true, AccountRoutes::login);
        api.route("GET", "/sellerAppLogin/logout.do", true, r -> {
            if (r.token != null) {
                StandIns.tokens.remove(r.token);
            }
            return ApiServer.ok(null);
        });
        api.route("GET", "/checkVersion", true, AccountRoutes::checkVersion);
        // MainActivity posts its shipping photos with OkGo itself, without the token header.
        api.route("POST", "/upload/uploadImage", true, AccountRoutes::upload);
        api.route("GET", "/upload/*", true, AccountRoutes::served);
        api.route("GET", "/download/*", true, AccountRoutes::download);
    }

    /** username is the admin's phone; the answer is the Relogin shape with a fresh token. */
    private static Object login(ApiServer.Req r) {
        for (JsonElement e : StandIns.section("merchant").getAsJsonArray("admins")) {
            JsonObject admin = e.getAsJsonObject();
            if (admin.get("adminPhone").getAsString().equals(r.param("username"))
                    && admin.get("adminPassword").getAsString().equals(r.param("password"))) {
                if (admin.get("adminStatus").getAsInt() == 0) {
                    return ApiServer.fail(0, "该账号未启用");
                }
                String token = UUID.randomUUID().toString().replace("-", "");
                StandIns.tokens.put(token, admin);
                JsonObject info = admin.deepCopy();
                info.remove("adminPassword");
                JsonObject data = new JsonObject();
                data.addProperty("IMToken", admin.get("adminImToken").getAsString());
                data.addProperty("wpsatk", token);
                data.add("adminInfo", info);
                return ApiServer.ok(data);
            }
        }
        return ApiServer.fail(0, "账号或密码错误");
    }

    /** The newest version of the data file; isforcedUpdating sits beside code, as the app reads it. */
    private static Object checkVersion(ApiServer.Req r) {
        JsonObject v = StandIns.section("version");
        JsonObject data = new JsonObject();
        data.addProperty("versionCode", v.get("versionCode").getAsInt());
        data.addProperty("versionName", v.get("versionName").getAsString());
        data.addProperty("newestVerDownloadUrl", r.base + "/download/" + v.get("file").getAsString());
        JsonObject answer = ApiServer.ok(data);
        answer.addProperty("isforcedUpdating", v.get("isforcedUpdating").getAsInt());
        return answer;
    }

    /** Keeps each "file" under upload/<useType>/ and answers the relative paths joined by commas. */
    private static Object upload(ApiServer.Req r) throws IOException {
        List<File> files = r.files.getOrDefault("file", Collections.<File>emptyList());
        if (files.isEmpty()) {
            return ApiServer.fail(0, "请选择要上传的图片");
        }
        String useType = r.param("useType", "common").replaceAll("[^A-Za-z0-9_]", "");
        StringBuilder paths = new StringBuilder();
        for (File f : files) {
            int dot = f.getName().lastIndexOf('.');
            String path = "/upload/" + useType + "/" + UUID.randomUUID().toString().replace("-", "")
                    + (dot < 0 ? "" : f.getName().substring(dot));
            File dest = new File(StandIns.files(), path);
            dest.getParentFile().mkdirs();
            Files.move(f.toPath(), dest.toPath());
            paths.append(paths.length() == 0 ? "" : ",").append(path);
        }
        return ApiServer.ok(paths.toString());
    }

    private static Object served(ApiServer.Req r) throws IOException {
        File f = new File(StandIns.files(), r.path).getCanonicalFile();
        if (!f.isFile() || !f.getPath().startsWith(StandIns.files().getCanonicalPath())) {
            return ApiServer.fail(0, "文件不存在");
        }
        return f;
    }

    /** The update package the version answer names: a small archive telling its version. */
    private static Object download(ApiServer.Req r) throws IOException {
        JsonObject v = StandIns.section("version");
        if (!r.path.equals("/download/" + v.get("file").getAsString())) {
            return ApiServer.fail(0, "文件不存在");
        }
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(b)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write(("versionCode=" + v.get("versionCode") + "\nversionName=" + v.get("versionName").getAsString() + "\n")
                    .getBytes(StandardCharsets.UTF_8));
        }
        return b.toByteArray();
    }
}
