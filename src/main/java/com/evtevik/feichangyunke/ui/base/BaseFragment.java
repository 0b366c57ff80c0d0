/*
 * Template fragment in which the base handles inflation, view binding, optional EventBus
 * registration and a loading dialog, and turns pager hints and resume/pause into visibility hooks.
 * Three flags carry the state. mViewReady says the views exist. mFirstShown says
 * onFirstUserVisible has already run. mFirstResume skips the resume that follows view creation,
 * because onViewCreated has already reported it.
 */
package com.evtevik.feichangyunke.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.ui.dialog.ShowLoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of every page. The view is inflated from getContentViewLayoutID and bound with
 * ButterKnife, then initViewsAndEvents runs. Inside a pager (FragmentPagerAdapter, which calls
 * setUserVisibleHint) the page hears onFirstUserVisible the first time it is shown with its
 * views ready, onUserVisible each later time (also on resume), and onUserInvisible when it is
 * left or paused. Outside a pager the hint stays true, so it is shown at once.
 */
public abstract class BaseFragment extends Fragment {

    /** The hosting Activity. */
    protected Context mContext;
    protected int mScreenWidth;

    /**
     * True between onViewCreated and onDestroyView; hints that arrive outside that window are
     * ignored.
     */
    private boolean mViewReady;
    /**
     * Never reset, so a page whose view is recreated gets onUserVisible, not a second
     * onFirstUserVisible.
     */
    private boolean mFirstShown;
    private boolean mFirstResume = true;
    private Dialog mShowLoadingDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(getContentViewLayoutID(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        ButterKnife.bind(this, view);
        // The isRegistered check matters because this runs again every time the view is recreated,
        // while unregistering only happens in onDestroy.
        if (isBindEventBusHere() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initViewsAndEvents();
        mViewReady = true;
        // Outside a pager the hint is true by default, so the page is reported shown right after
        // setup; inside a pager only the current page passes this check.
        if (getUserVisibleHint()) {
            dispatchVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Pagers set the hint before the view exists; that first call is skipped and onViewCreated
        // reports it instead.
        if (!mViewReady) {
            return;
        }
        if (isVisibleToUser) {
            dispatchVisible();
        } else {
            // Sent on every hidden hint while views exist, even if the page was never reported
            // shown.
            onUserInvisible();
        }
    }

    private void dispatchVisible() {
        // The first call gives onFirstUserVisible; every later call, whether from a hint or a
        // resume, gives onUserVisible.
        if (!mFirstShown) {
            mFirstShown = true;
            onFirstUserVisible();
        } else {
            onUserVisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume follows onViewCreated, which already dispatched, so it is skipped to
        // avoid a duplicate report.
        if (mFirstResume) {
            mFirstResume = false;
        } else if (mViewReady && getUserVisibleHint()) {
            dispatchVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the page the user sees reports pausing; hidden pager pages stay quiet.
        if (mViewReady && getUserVisibleHint()) {
            onUserInvisible();
        }
    }

    @Override
    public void onDestroyView() {
        // Cleared before super, so hints during teardown or before a new view exists are skipped.
        mViewReady = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Unregistered here rather than in onDestroyView, so the subscription outlives view
        // re-creation; the check does not consult isBindEventBusHere.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /** Subscriber for every page that binds the bus; hands the event to onPubEvent. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter eventCenter) {
        if (eventCenter != null) {
            onPubEvent(eventCenter);
        }
    }

    protected void readyGo(Class<?> clazz) {
        // Uses getActivity, so it must be called while the fragment is attached.
        startActivity(new Intent(getActivity(), clazz));
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /** Started from this fragment, so its own onActivityResult gets the result. */
    protected void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /** Like BaseActivity: one dialog at a time; a second call while one exists does nothing. */
    public void showLoadingDialog(String text) {
        // Skipped when detached or when the host is finishing, since showing a dialog on a
        // finishing activity can fail.
        if (mShowLoadingDialog == null && getActivity() != null && !getActivity().isFinishing()) {
            mShowLoadingDialog = ShowLoadingDialog.getInstance().loadingDialog(getActivity(), text);
            mShowLoadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (mShowLoadingDialog != null) {
            // The field is cleared so the next showLoadingDialog builds a new dialog.
            ShowLoadingDialog.getInstance().dismiss(mShowLoadingDialog);
            mShowLoadingDialog = null;
        }
    }

    public void showToast(String msg) {
        // Skipped while detached, since the toast needs the host as its context.
        if (!TextUtils.isEmpty(msg) && getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Inflated against the container but not attached to it.
     */
    protected abstract int getContentViewLayoutID();

    /**
     * Runs after binding and before any visibility hook; a known hint is not dispatched until it
     * returns.
     */
    protected abstract void initViewsAndEvents();

    /** The first time the page is shown, after its views exist. */
    protected abstract void onFirstUserVisible();

    /** Each later time the page is shown. */
    protected abstract void onUserVisible();

    /** The page is left or paused; pages that don't care keep this default. */
    protected void onUserInvisible() {
        // nothing to stop by default
    }

    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Read in onViewCreated each time the view is created.
     */
    protected boolean isBindEventBusHere() {
        return false;
    }

    /** Events of the bus for pages that bind it; pages that don't override ignore them. */
    protected void onPubEvent(EventCenter eventCenter) {
        // no reaction by default
    }
}
