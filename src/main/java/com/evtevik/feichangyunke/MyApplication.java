/*
 * Sets up the app's shared services at start-up, but only in the process whose name equals the
 * package name. In that process it stores the application context statically, gives OkGo an OkHttp
 * client with a logging interceptor, configures and starts the X5 web kernel, then starts crash
 * reporting and MobSDK. Any other process only logs a line. TOKEN, IDS and PERIODID are public
 * static mutable values.
 */
package com.evtevik.feichangyunke;

import android.app.Application;
import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.mob.MobSDK;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.evtevik.feichangyunke.utils.CommonUtils;
import com.evtevik.feichangyunke.utils.MLog;

import java.util.HashMap;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

public class MyApplication extends Application {
    private static MyApplication instance;
    private static Context sContext;

    /**
     * Null until onCreate runs in the main process, and it stays null in every other process.
     */
    public static Context getContext() {
        return sContext;
    }

    public static String TOKEN = "";
    public static String IDS="0";
    public static String PERIODID = "";


    @Override
    public void onCreate() {
        super.onCreate();
        // Set first because crash reporting below passes this flag as its debug setting.
        MLog.isDebug = true;
        this.instance = this;
        // Looks up the name of the current process from its pid; a null result goes to the else
        // branch.
        String process = CommonUtils.getAppName(this,
                android.os.Process.myPid());
        if (process != null && process.equalsIgnoreCase(getPackageName())) {
            sContext = getApplicationContext();
            OkGo.getInstance().init(this);
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
            // With print level NONE the interceptor is attached but prints no request or response
            // logs.
            loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.NONE);
            loggingInterceptor.setColorLevel(Level.INFO);
            OkGo.getInstance()
                    .setOkHttpClient(new OkHttpClient.Builder()
                            .addInterceptor(loggingInterceptor).build());

            // These settings are handed over before initX5Environment so they apply when the
            // kernel starts.
            HashMap<String, Object> map = new HashMap<>();
            map.put("use_speedy_classloader", true);
            map.put("use_dexloader_service", true);
            QbSdk.initTbsSettings(map);
            QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {

                @Override
                public void onViewInitFinished(boolean arg0) {
                    // x5 内核初始化完成的回调，参数表示内核是否加载成功
                    MLog.ce("加载内核是否成功:" + arg0);
                }

                @Override
                public void onCoreInitFinished() {
                }
            });

            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", MLog.isDebug);

            MobSDK.init(this);


        } else {
            MLog.ce("enter the service process!");
        }
    }

    /**
     * Unlike sContext, instance is assigned in every process, before the process check.
     */
    public static MyApplication getInstance() {
        return instance;
    }
}
