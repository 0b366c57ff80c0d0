// Stand-in for MobSDK's commons: the helper com/mob/tools/a/d.java calls as o.a(String) and
// o.a().b(). Under this project's rules the string helper decodes nothing: it hands the argument
// back unchanged. o.a().b() gives the main Looper for location updates.
package com.mob.commons.a;

import android.os.Looper;

public class o {
    private static final o INSTANCE = new o();

    /** Returns the argument unchanged (no decoding is done here). */
    public static String a(String s) {
        return s;
    }

    public static o a() {
        return INSTANCE;
    }

    public Looper b() {
        return Looper.getMainLooper();
    }
}
