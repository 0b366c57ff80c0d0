// Stand-in for MobSDK's MobTools: the permission checker used by com/mob/tools/a/d.java as
// c.a(context).b().h(permission). It asks the context itself (checkSelfPermission).
package com.mob.tools.a;

import android.content.Context;
import android.content.pm.PackageManager;

public class c {
    private final Context context;

    private c(Context context) {
        this.context = context;
    }

    public static c a(Context context) {
        return new c(context);
    }

    public Checker b() {
        return new Checker();
    }

    public class Checker {
        /** True if this app holds the permission. */
        public boolean h(String permission) {
            if (permission == null || context == null) {
                return false;
            }
            return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
    }
}
