// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer, written from this project's callers: a
// FrameLayout that plays a URL through Android's MediaPlayer on a SurfaceView (audio plays even when
// the view is hidden), with a thumb, title, back, start, fullscreen and lock view. Window fullscreen
// moves this same view onto the activity's content frame.
// If getLayoutId() returns a layout, it is inflated and these views are looked up in it by id name
// (getIdentifier): surface_container (ViewGroup), thumb (ViewGroup), title (TextView), back
// (ImageView), start (View), fullscreen (ImageView), lock_screen (ImageView). Any that is missing is
// built in code.
package com.shuyu.gsyvideoplayer.video;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

/**
 * There is no seek bar, time label, loading indicator or error view here, and the controls never
 * hide themselves after a tap, unlike the library's player.
 */
public class StandardGSYVideoPlayer extends FrameLayout implements SurfaceHolder.Callback {
    private static final String TAG = "GSYVideoPlayer";
    private static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT;

    private ViewGroup thumb;
    private FrameLayout surfaceBox;
    private SurfaceView surface;
    private TextView title;
    private ImageView back;
    private ImageView fullscreen;
    private ImageView lock;
    private View start;
    private boolean ownStart;

    private MediaPlayer player;
    private String url;
    private boolean prepared;
    private boolean paused;
    private boolean surfaceReady;
    private int savedPosition;
    private int videoWidth;
    private int videoHeight;
    private int bufferPercent;

    private boolean touchWiget = true;
    private boolean needLockFull;
    private boolean locked;
    private float downX;
    private int downPosition;
    private VideoAllCallBack videoAllCallBack;
    private LockClickListener lockClickListener;
    private GSYVideoProgressListener progressListener;

    private boolean full;
    private Activity fullActivity;
    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalParams;
    private boolean actionBarHidden;

    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            if (player != null && prepared && progressListener != null) {
                int pos = player.getCurrentPosition();
                int duration = player.getDuration();
                int percent = duration > 0 ? (int) (pos * 100L / duration) : 0;
                progressListener.onProgress(percent, bufferPercent, pos, duration);
            }
            if (player != null) postDelayed(this, 300);
        }
    };

    /**
     * fullFlag is ignored, where the library uses it to mark the instance built for window
     * fullscreen.
     */
    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        init();
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init();
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /** Layout inflated into the player; 0 (the default) builds every view in code. */
    public int getLayoutId() {
        return 0;
    }

    private void init() {
        setBackgroundColor(Color.BLACK);
        if (getLayoutId() != 0) {
            inflate(getContext(), getLayoutId(), this);
        }
        ViewGroup container = find("surface_container", ViewGroup.class);
        if (container == null) {
            container = new FrameLayout(getContext());
            addView(container, 0, new LayoutParams(MATCH, MATCH));
        }
        surfaceBox = new FrameLayout(getContext());
        container.addView(surfaceBox, new ViewGroup.LayoutParams(MATCH, MATCH));
        surface = new SurfaceView(getContext());
        surface.getHolder().addCallback(this);
        surfaceBox.addView(surface, new LayoutParams(MATCH, MATCH, Gravity.CENTER));

        thumb = find("thumb", ViewGroup.class);
        if (thumb == null) {
            thumb = new FrameLayout(getContext());
            addView(thumb, Math.min(1, getChildCount()), new LayoutParams(MATCH, MATCH));
        }
        thumb.setOnClickListener(v -> {
            if (player == null) startPlayLogic();
        });
        int size = (int) (44 * getResources().getDisplayMetrics().density);
        back = find("back", ImageView.class);
        if (back == null) {
            back = icon(android.R.drawable.ic_media_previous, size, Gravity.TOP | Gravity.START);
        }
        title = find("title", TextView.class);
        if (title == null) {
            title = new TextView(getContext());
            title.setTextColor(Color.WHITE);
            title.setSingleLine(true);
            title.setGravity(Gravity.CENTER_VERTICAL);
            LayoutParams lp = new LayoutParams(MATCH, size, Gravity.TOP);
            lp.leftMargin = size;
            addView(title, lp);
        }
        start = find("start", View.class);
        if (start == null) {
            ownStart = true;
            start = icon(android.R.drawable.ic_media_play, size * 3 / 2, Gravity.CENTER);
        }
        fullscreen = find("fullscreen", ImageView.class);
        if (fullscreen == null) {
            fullscreen = icon(android.R.drawable.ic_menu_zoom, size, Gravity.BOTTOM | Gravity.END);
        }
        lock = find("lock_screen", ImageView.class);
        if (lock == null) {
            lock = icon(android.R.drawable.ic_lock_lock, size, Gravity.CENTER_VERTICAL | Gravity.START);
        }
        lock.setVisibility(GONE);

        start.setOnClickListener(v -> togglePlay());
        back.setOnClickListener(v -> {
            if (!quitWindowFullscreen(getContext())) {
                Activity activity = activityOf(getContext());
                if (activity != null) activity.onBackPressed();
            }
        });
        fullscreen.setOnClickListener(v -> {
            if (full) quitWindowFullscreen(getContext());
            else startWindowFullscreen(getContext(), true, true);
        });
        lock.setOnClickListener(v -> {
            setLocked(!locked);
            if (lockClickListener != null) lockClickListener.onClick(v, locked);
        });
        setLocked(false);
    }

    /** Locked hides the start and fullscreen buttons and stops swipe seeking. */
    private void setLocked(boolean locked) {
        this.locked = locked;
        lock.setAlpha(locked ? 1f : 0.5f);
        start.setVisibility(locked ? INVISIBLE : VISIBLE);
        fullscreen.setVisibility(locked ? INVISIBLE : VISIBLE);
    }

    private <V extends View> V find(String name, Class<V> type) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        View v = id == 0 ? null : findViewById(id);
        return type.isInstance(v) ? type.cast(v) : null;
    }

    private ImageView icon(int drawable, int size, int gravity) {
        ImageView v = new ImageView(getContext());
        v.setImageResource(drawable);
        v.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        addView(v, new LayoutParams(size, size, gravity));
        return v;
    }

    /**
     * cacheWithPlay is ignored and true is always returned, where the library can cache the stream
     * while playing it.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.title.setText(title);
        return true;
    }

    public void setThumbImageView(View view) {
        thumb.removeAllViews();
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        thumb.addView(view, new ViewGroup.LayoutParams(MATCH, MATCH));
    }

    public TextView getTitleTextView() { return title; }
    public ImageView getBackButton() { return back; }
    public ImageView getFullscreenButton() { return fullscreen; }
    public void setIsTouchWiget(boolean touchWiget) { this.touchWiget = touchWiget; }
    public void setNeedLockFull(boolean needLockFull) { this.needLockFull = needLockFull; }
    public void setVideoAllCallBack(VideoAllCallBack callBack) { videoAllCallBack = callBack; }
    public void setLockClickListener(LockClickListener listener) { lockClickListener = listener; }
    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) { progressListener = listener; }

    /** The player that is showing the video: this view itself, inline or in window fullscreen. */
    public StandardGSYVideoPlayer getCurrentPlayer() { return this; }

    /** Opens the URL given to setUp from the start and plays it once prepared. */
    public void startPlayLogic() {
        releasePlayer();
        GSYVideoManager.instance().setPlaying(this);
        final MediaPlayer mp = new MediaPlayer();
        player = mp;
        mp.setOnPreparedListener(m -> {
            prepared = true;
            applyMute();
            thumb.setVisibility(GONE);
            if (!paused) m.start();
            updateStart();
            post(progressTick);
            if (videoAllCallBack != null) videoAllCallBack.onPrepared(url, title.getText().toString());
        });
        mp.setOnVideoSizeChangedListener((m, w, h) -> {
            videoWidth = w;
            videoHeight = h;
            fitSurface();
        });
        mp.setOnBufferingUpdateListener((m, percent) -> bufferPercent = percent);
        // On completion only the button icon changes, where the library moves to its complete
        // state, shows the thumb and calls onAutoComplete.
        mp.setOnCompletionListener(m -> updateStart());
        // An error is logged and the player released with no callback, where the library shows its
        // error state and calls onPlayError.
        mp.setOnErrorListener((m, what, extra) -> {
            Log.w(TAG, "play error " + what + "/" + extra + " " + url);
            release();
            return true;
        });
        try {
            mp.setDataSource(getContext(), Uri.parse(url));
            if (surfaceReady) mp.setDisplay(surface.getHolder());
            mp.prepareAsync();
        } catch (Exception e) {
            Log.w(TAG, "cannot open " + url, e);
            releasePlayer();
        }
        updateStart();
    }

    private void togglePlay() {
        if (player == null) {
            startPlayLogic();
        } else if (prepared && player.isPlaying()) {
            onVideoPause();
        } else if (prepared) {
            paused = false;
            player.start();
            updateStart();
        }
    }

    public void onVideoPause() {
        paused = true;
        if (player != null && prepared && player.isPlaying()) {
            savedPosition = player.getCurrentPosition();
            player.pause();
        }
        updateStart();
    }

    public void onVideoResume() {
        onVideoResume(true);
    }

    /** Resumes after onVideoPause; seek goes back to the position saved when pausing. */
    public void onVideoResume(boolean seek) {
        if (!paused) return;
        paused = false;
        if (player != null && prepared) {
            if (seek) player.seekTo(savedPosition);
            player.start();
        }
        updateStart();
    }

    public void release() {
        releasePlayer();
        GSYVideoManager.instance().clearPlaying(this);
    }

    /** Sets the volume from GSYVideoManager's mute flag once the media is prepared. */
    public void applyMute() {
        if (player != null && prepared) {
            float volume = GSYVideoManager.instance().isNeedMute() ? 0f : 1f;
            player.setVolume(volume, volume);
        }
    }

    private void releasePlayer() {
        removeCallbacks(progressTick);
        if (player != null) {
            try {
                player.release();
            } catch (Exception e) {
                Log.w(TAG, e);
            }
        }
        player = null;
        prepared = false;
        paused = false;
        videoWidth = videoHeight = bufferPercent = 0;
        thumb.setVisibility(VISIBLE);
        updateStart();
    }

    private void updateStart() {
        if (ownStart) {
            boolean playing = player != null && prepared && player.isPlaying();
            ((ImageView) start).setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
    }

    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = activityOf(context);
        if (full || activity == null) return this;
        ViewGroup content = activity.findViewById(android.R.id.content);
        normalParent = (ViewGroup) getParent();
        if (normalParent != null) {
            normalIndex = normalParent.indexOfChild(this);
            normalParams = getLayoutParams();
            normalParent.removeView(this);
        }
        content.addView(this, new LayoutParams(MATCH, MATCH));
        if (statusBar) activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActionBar bar = activity.getActionBar();
        actionBarHidden = actionBar && bar != null && bar.isShowing();
        if (actionBarHidden) bar.hide();
        full = true;
        fullActivity = activity;
        lock.setVisibility(needLockFull ? VISIBLE : GONE);
        GSYVideoManager.instance().setFullscreen(this);
        return this;
    }

    /** Puts the view back where it was if it is in window fullscreen in context's activity. */
    public boolean quitWindowFullscreen(Context context) {
        if (!full || activityOf(context) != fullActivity) return false;
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        if (normalParent != null) {
            normalParent.addView(this, Math.min(normalIndex, normalParent.getChildCount()), normalParams);
        }
        fullActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (actionBarHidden && fullActivity.getActionBar() != null) fullActivity.getActionBar().show();
        full = false;
        fullActivity = null;
        normalParent = null;
        setLocked(false);
        lock.setVisibility(GONE);
        GSYVideoManager.instance().setFullscreen(null);
        if (videoAllCallBack != null) videoAllCallBack.onQuitFullscreen(url, title.getText().toString());
        return true;
    }

    /** Landscape opens window fullscreen, portrait leaves it. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        // orientationUtils is ignored, where the library re-enables its orientation sensor through
        // it when leaving fullscreen.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            startWindowFullscreen(activity, hideActionBar, hideStatusBar);
        } else {
            quitWindowFullscreen(activity);
        }
    }

    /** With the touch widget on, a horizontal swipe over the video seeks by the swiped share of the length. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Seeking happens only when the finger lifts, where the library also seeks while dragging,
        // shows a progress dialog and turns vertical swipes into volume and brightness changes.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downPosition = player != null && prepared ? player.getCurrentPosition() : 0;
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            if (touchWiget && !locked && player != null && prepared && getWidth() > 0
                    && Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                int duration = player.getDuration();
                int target = downPosition + (int) (dx / getWidth() * duration);
                player.seekTo(Math.max(0, Math.min(duration, target)));
            } else {
                performClick();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        post(this::fitSurface);
    }

    /** Stretches the surface (SCREEN_MATCH_FULL) or fits it to the video's aspect ratio. */
    private void fitSurface() {
        int cw = surfaceBox.getWidth();
        int ch = surfaceBox.getHeight();
        int w = MATCH;
        int h = MATCH;
        // Any show type other than SCREEN_MATCH_FULL falls back to the aspect fit here, where the
        // library also has 16:9, 4:3 and full-crop modes.
        if (GSYVideoType.getShowType() != GSYVideoType.SCREEN_MATCH_FULL
                && videoWidth > 0 && videoHeight > 0 && cw > 0 && ch > 0) {
            float scale = Math.min(cw / (float) videoWidth, ch / (float) videoHeight);
            w = Math.round(videoWidth * scale);
            h = Math.round(videoHeight * scale);
        }
        ViewGroup.LayoutParams lp = surface.getLayoutParams();
        if (lp.width != w || lp.height != h) {
            lp.width = w;
            lp.height = h;
            surface.setLayoutParams(lp);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (player != null) player.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // the surface size follows fitSurface(); nothing to do here
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        if (player != null) player.setDisplay(null);
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
