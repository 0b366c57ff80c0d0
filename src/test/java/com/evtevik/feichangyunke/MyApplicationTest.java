/*
 * Checks that application start-up depends on the process. In the main process onCreate sets the
 * static context and instance and gives OkGo's client a logging interceptor as its first
 * interceptor. In a process whose name carries a suffix, the static context stays unset. The
 * second test makes its own MyApplication, attaches the Robolectric application as its base by
 * reflection and clears sContext before calling onCreate, because Robolectric has already run the
 * main-process start on the shared application.
 */
package com.evtevik.feichangyunke;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;

import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void mainProcessStartInitsTheHttpClientAndGlobals() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertNotNull(MyApplication.getContext());
        // The logging interceptor has to be first in the chain: index 0.
        assertTrue(OkGo.getInstance().getOkHttpClient().interceptors().get(0) instanceof com.lzy.okgo.interceptor.HttpLoggingInterceptor);
        assertEquals(app, MyApplication.getInstance());
    }

    @Test
    public void anotherProcessSkipsTheSdkSetup() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // Replaces the process list with one entry named package + ":remote" at the current pid,
        // so the new instance finds itself in a non-main process.
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName() + ":remote", android.os.Process.myPid(), null);
        shadowOf(am).setProcesses(Collections.singletonList(info));
        MyApplication other = new MyApplication();
        // A hand-made Application has no base context, and attachBaseContext is protected on
        // ContextWrapper, so it is called by reflection.
        setBase(other, app);
        // The static context is only set by the main process: reset it as a fresh process would have it.
        setStatic("sContext", null);
        other.onCreate();
        assertNull(MyApplication.getContext());
    }

    private static void setBase(MyApplication a, Context base) {
        try {
            java.lang.reflect.Method m = android.content.ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
            m.setAccessible(true);
            m.invoke(a, base);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Writes a private static field of MyApplication; any reflection failure becomes an
     * IllegalStateException, so the test errors out instead of passing silently.
     */
    private static void setStatic(String field, Object value) {
        try {
            java.lang.reflect.Field f = MyApplication.class.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
