// Stand-in for MobSDK (ShareSDK's core): a small working replacement written from this project's
// callers. No Mob service is contacted; it keeps the app context and the user's privacy-policy answer.
package com.mob;

import android.content.Context;

public class MobSDK {
    private static Context context;
    private static volatile boolean policyGranted;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        return context;
    }

    /** Stores the answer; the callback (callers pass null) is told at once. */
    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        policyGranted = granted;
        if (callback != null) {
            callback.onComplete(null);
        }
    }

    public static boolean isPolicyGranted() {
        return policyGranted;
    }
}
