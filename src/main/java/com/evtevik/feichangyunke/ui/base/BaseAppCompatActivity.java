/*
 * Template activity that subclasses fill in by answering the abstract hooks, which the base calls
 * in a fixed order during onCreate. Shared lifecycle bookkeeping lives here in one place. The
 * screen stays registered with BaseAppManager for its whole life. A connectivity receiver and the
 * optional EventBus registration are both released in onDestroy. The chosen transition plays on
 * open and again on finish. Subclasses reach other screens through the readyGo helpers, which
 * attach an optional Bundle.
 */
package com.evtevik.feichangyunke.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetChangeObserver;
import com.evtevik.feichangyunke.netstatus.NetUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of every screen. onCreate: extras (only when there are any) → setContentView of
 * getContentViewLayoutID with ButterKnife binding → EventBus registration when
 * isBindEventBusHere → initViewsAndEvents. It keeps itself in BaseAppManager, reports network
 * changes through onNetworkConnected / onNetworkDisConnected, and plays the open and close
 * transition of getOverridePendingTransitionMode when toggleOverridePendingTransition.
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity {

    /** The side the screen comes in from when opened (and leaves by when closed). */
    public enum TransitionMode {
        /**
         * The ordinal indexes the rows of TRANSITIONS, so reordering either the constants or the
         * rows changes which animation a mode plays.
         */
        LEFT, RIGHT, TOP, BOTTOM, SCALE, FADE
    }

    /** Per mode: open enter, open exit, close enter, close exit. */
    private static final int[][] TRANSITIONS = {
            {android.R.anim.slide_in_left, android.R.anim.slide_out_right, R.anim.tm_right_in, R.anim.tm_left_out},
            {R.anim.tm_right_in, R.anim.tm_left_out, android.R.anim.slide_in_left, android.R.anim.slide_out_right},
            {R.anim.tm_top_in, R.anim.tm_bottom_out, R.anim.tm_bottom_in, R.anim.tm_top_out},
            {R.anim.tm_bottom_in, R.anim.tm_top_out, R.anim.tm_top_in, R.anim.tm_bottom_out},
            {R.anim.tm_scale_in, R.anim.tm_scale_out, R.anim.tm_scale_in, R.anim.tm_scale_out},
            {android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out},
    };

    /**
     * The same object as this, set in onCreate.
     */
    protected Context mContext;
    /**
     * Screen width in pixels, read once in onCreate before any subclass hook runs.
     */
    protected int mScreenWidth;

    /**
     * Kept so onDestroy can unregister it; null once unregistered.
     */
    private BroadcastReceiver mNetReceiver;
    /**
     * Created on the first setSystemBarTintDrawable call and reused afterwards.
     */
    private View mTintView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before anything else, so the opening animation applies to this launch. It reads two
        // abstract hooks, so those hooks must answer without views.
        overrideTransition(0);
        mContext = this;
        // Added here and removed in both finish and onDestroy; the second removal is harmless
        // because List.remove of an absent item just returns false.
        BaseAppManager.getInstance().addActivity(this);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        mScreenWidth = dm.widthPixels;

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            getBundleExtras(extras);
        }
        if (isApplyStatusBarTranslucency()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // This goes through the override below, so the ButterKnife fields are bound before
        // initViewsAndEvents.
        setContentView(getContentViewLayoutID());
        if (isBindEventBusHere()) {
            // EventBus register needs at least one @Subscribe method; onEventMainThread in this
            // class provides it for every subclass.
            EventBus.getDefault().register(this);
        }
        registerNetReceiver();
        initViewsAndEvents();
    }

    /** Binds the views right after the layout is set, so overrides see bound fields after super. */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

    @Override
    public void finish() {
        super.finish();
        // finish can run well before onDestroy, so the screen leaves the stack at once and the
        // BaseAppManager clearing methods will not finish it again.
        BaseAppManager.getInstance().removeActivity(this);
        // Offset 2 picks the closing pair from the mode's row.
        overrideTransition(2);
    }

    @Override
    protected void onDestroy() {
        if (mNetReceiver != null) {
            // Unregistering a receiver that is not registered throws, hence the null check and the
            // reset.
            unregisterReceiver(mNetReceiver);
            mNetReceiver = null;
        }
        // Mirrors the condition used for registering in onCreate.
        if (isBindEventBusHere() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        BaseAppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /** offset 0: opening, 2: closing. */
    private void overrideTransition(int offset) {
        TransitionMode mode = getOverridePendingTransitionMode();
        if (toggleOverridePendingTransition() && mode != null) {
            // For example, FADE has ordinal 5, so opening uses fade_in/fade_out at indices 0 and
            // 1, and closing uses indices 2 and 3.
            int[] anims = TRANSITIONS[mode.ordinal()];
            overridePendingTransition(anims[offset], anims[offset + 1]);
        }
    }

    /** The sticky connectivity broadcast also reports the state at start. */
    private void registerNetReceiver() {
        final NetChangeObserver observer = new NetChangeObserver() {
            @Override
            public void onNetConnected(NetUtils.NetType type) {
                onNetworkConnected(type);
            }

            @Override
            public void onNetDisConnect() {
                onNetworkDisConnected();
            }
        };
        mNetReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Each connectivity broadcast becomes one of the two hooks based on current
                // availability, not on the intent's extras.
                if (NetUtils.isNetworkAvailable(context)) {
                    observer.onNetConnected(NetUtils.getAPNType(context));
                } else {
                    observer.onNetDisConnect();
                }
            }
        };
        registerReceiver(mNetReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** Subscriber for every screen that binds the bus; hands the event to onPubEvent. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter eventCenter) {
        if (eventCenter != null) {
            onPubEvent(eventCenter);
        }
    }

    /** Paints the drawable behind the status bar (a view of the status bar's height on top). */
    protected void setSystemBarTintDrawable(Drawable tintDrawable) {
        if (mTintView == null) {
            // Looks up the platform dimension by name; if it is missing, id is 0 and the tint view
            // gets height 0.
            int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int height = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
            // Added directly onto the decor view with top gravity, so it overlays the content
            // under the status bar instead of pushing it down.
            mTintView = new View(this);
            ((ViewGroup) getWindow().getDecorView()).addView(mTintView,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
        }
        // The window's own status bar color is cleared on each call so the tint view behind it
        // shows through.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        mTintView.setBackground(tintDrawable);
    }

    protected void readyGo(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        // A null bundle starts the screen with no extras, so its getBundleExtras is not called.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode) {
        startActivityForResult(new Intent(this, clazz), requestCode);
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void showToast(String msg) {
        // Null or empty messages are skipped.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /** Reads the intent extras; called only when there are any. */
    protected abstract void getBundleExtras(Bundle extras);

    /**
     * Inflated in onCreate through setContentView; it must be a valid layout id.
     */
    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents();

    /**
     * Read in onCreate before the layout is set.
     */
    protected abstract boolean isApplyStatusBarTranslucency();

    /**
     * Read on open and on finish; false disables both animations.
     */
    protected abstract boolean toggleOverridePendingTransition();

    /** May be null: then no transition is played. */
    protected abstract TransitionMode getOverridePendingTransitionMode();

    protected abstract View getLoadingTargetView();

    /**
     * Read in both onCreate and onDestroy; it should give the same answer both times so
     * registration and release match.
     */
    protected abstract boolean isBindEventBusHere();

    /**
     * Runs on the main thread for each non-null EventCenter posted while this screen is
     * registered.
     */
    protected abstract void onPubEvent(EventCenter eventCenter);

    /**
     * Called with the type from NetUtils.getAPNType on each connectivity broadcast while the
     * network is available.
     */
    protected abstract void onNetworkConnected(NetUtils.NetType type);

    /**
     * Called on each connectivity broadcast while no network is available.
     */
    protected abstract void onNetworkDisConnected();
}
