/*
 * Process-wide list of open activities, created lazily and guarded by its own lock, used to finish
 * several screens at once.
 */
package com.evtevik.feichangyunke.ui.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 界面栈：每个 BaseAppCompatActivity 创建时加入、销毁时移出，按打开顺序排列（最后一个在最上面）。
 */
public class BaseAppManager {

    private static BaseAppManager instance;
    private final List<Activity> mActivities = new ArrayList<>();

    public static synchronized BaseAppManager getInstance() {
        if (instance == null) {
            instance = new BaseAppManager();
        }
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /** 关闭全部界面 */
    public synchronized void clear() {
        // Iterates over a copy because finishing a BaseAppCompatActivity calls removeActivity on
        // this list; the lock is reentrant, so that call does not block.
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
        mActivities.clear();
    }

    /** 只留最底下的界面（首页），关闭它上面的全部 */
    public synchronized void clearToTop() {
        // Stops at index 0, so the bottom screen stays. Each screen is removed before finish, so
        // its own removeActivity finds nothing.
        for (int i = mActivities.size() - 1; i > 0; i--) {
            mActivities.remove(i).finish();
        }
    }

    /** 关闭最上面一个之下的那一个界面 */
    public synchronized void clearSecendTop() {
        if (mActivities.size() > 1) {
            // With [A, B, C], index 1 (B) is finished and C stays on top.
            mActivities.remove(mActivities.size() - 2).finish();
        }
    }
}
