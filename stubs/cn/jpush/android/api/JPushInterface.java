// Stands in for JPush's JPushInterface (no push service here): keeps the alias and tags it is given; getAlias()/getTags() are added to read them back.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {
    private static String alias;
    private static Set<String> tags = Collections.emptySet();

    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        JPushInterface.tags = tags == null ? Collections.<String>emptySet() : new LinkedHashSet<>(tags);
    }

    /** The alias last set (not in JPush; for tests). */
    public static String getAlias() {
        return alias;
    }

    /** The tags last set (not in JPush; for tests). */
    public static Set<String> getTags() {
        return Collections.unmodifiableSet(tags);
    }
}
