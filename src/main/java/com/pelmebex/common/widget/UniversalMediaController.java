/*
 * Draws playback controls over a MediaPlayerControl and keeps them in step with it. setMediaPlayer
 * binds the player, and show() reveals the bars, syncs progress, icons and title, sends the
 * progress-tick message and schedules hideTask. hide() stops the ticks and hides the bars. The
 * flags showing, dragging and fullscreen are shared state: refreshProgress skips work while
 * dragging, and refreshControls reads fullscreen and showing together. A host should call
 * release() before it is destroyed, so that no tick or hide fires after that.
 */
package com.pelmebex.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pelmebex.core.R$drawable;
import com.pelmebex.core.R$id;
import com.pelmebex.core.R$layout;
import com.pelmebex.core.R$styleable;

import java.util.Locale;

import unnamed.FullscreenClickListener;
import unnamed.FullscreenExitClickListener;
import unnamed.MediaPlayerControl;
import unnamed.MediaSeekListener;
import unnamed.MessageDispatchHandler;
import unnamed.PlayPauseClickListener;
import unnamed.TouchDispatcher;
import unnamed.VideoControllerClickListener;

/**
 * The controls over a UniversalVideoView: a title bar, a bottom bar with play/pause, progress and
 * fullscreen, and centre views for loading, error and "play". Its handler (message 2 progress tick,
 * 3 loading, 5 error, 7 centre play, 4/6/8 back to normal) runs on MessageDispatchHandler.
 */
public class UniversalMediaController extends FrameLayout {
    /**
     * Delay in ms before the bars hide. It is static, so it is shared by every controller, and
     * both show() and the video view's touch toggle use it.
     */
    public static int defaultTimeout = 3000;

    public MediaPlayerControl player;
    /**
     * Built with this controller so its messages can drive the views; release() empties its queue.
     */
    public final MessageDispatchHandler handler = new MessageDispatchHandler(this, (byte) 6);
    /**
     * Starts true because the inflated bars are visible. The first show() therefore skips the
     * reveal block, and the first hide() really hides them.
     */
    public boolean showing = true;
    /**
     * While true, refreshProgress returns 0 without touching the seek bar or the times.
     */
    public boolean dragging;
    public boolean fullscreen;
    public boolean hiddenByTouch;
    /**
     * Read once from XML. It decides whether the scale button is visible and whether setEnabled
     * reaches it.
     */
    public final boolean scalable;
    public final View titleLayout;
    public final View controlLayout;
    public final View loadingLayout;
    public final View errorLayout;
    public final View centerPlayButton;
    public final TextView titleView;
    public final ImageButton playButton;
    public final ImageButton scaleButton;
    public final View backButton;
    public final SeekBar seekBar;
    public final TextView currentTimeView;
    public final TextView durationView;
    /**
     * Kept as one field so that removeCallbacks can match it; a fresh lambda on each call would
     * never be removed.
     */
    private final Runnable hideTask = this::hide;

    public UniversalMediaController(Context context) {
        this(context, null);
    }

    public UniversalMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attribute is read and the TypedArray recycled before inflating, since only the
        // boolean is needed.
        TypedArray a = context.obtainStyledAttributes(attrs, R$styleable.UniversalMediaController);
        scalable = a.getBoolean(R$styleable.UniversalMediaController_uvv_scalable, false);
        a.recycle();
        // With attachToRoot true, inflate returns this controller, so the touch listener goes on
        // the controller itself.
        View root = LayoutInflater.from(context).inflate(R$layout.uvv_player_controller, this, true);
        root.setOnTouchListener(new TouchDispatcher(this, (byte) 1));
        // Every id looked up here must exist in the layout, because the listener setup below
        // dereferences these views.
        titleLayout = findViewById(R$id.title_part);
        controlLayout = findViewById(R$id.control_layout);
        loadingLayout = findViewById(R$id.loading_layout);
        errorLayout = findViewById(R$id.error_layout);
        centerPlayButton = findViewById(R$id.center_play_btn);
        titleView = findViewById(R$id.title);
        playButton = findViewById(R$id.turn_button);
        scaleButton = findViewById(R$id.scale_button);
        backButton = findViewById(R$id.back_btn);
        seekBar = findViewById(R$id.seekbar);
        currentTimeView = findViewById(R$id.has_played);
        durationView = findViewById(R$id.duration);
        playButton.setOnClickListener(new PlayPauseClickListener(this));
        // Without the scalable attribute the fullscreen button is never shown.
        scaleButton.setVisibility(scalable ? VISIBLE : GONE);
        scaleButton.setOnClickListener(new FullscreenClickListener(this));
        backButton.setOnClickListener(new FullscreenExitClickListener(this));
        centerPlayButton.setOnClickListener(new VideoControllerClickListener(this));
        // Progress is kept in thousandths of the duration; refreshProgress and the secondary
        // progress both scale to 1000.
        seekBar.setMax(1000);
        seekBar.setOnSeekBarChangeListener(new MediaSeekListener(this));
    }

    public void setMediaPlayer(MediaPlayerControl player) {
        this.player = player;
        // Refreshes the play icon at once for the newly bound player.
        updatePlayState();
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void show() {
        show(defaultTimeout);
    }

    /** Shows the bars; they hide again after timeout ms (0: stay until hide()). */
    public void show(int timeout) {
        // Only the hidden-to-shown change refreshes progress and reveals the bars; repeated calls
        // just restart the timer.
        if (!showing) {
            refreshProgress();
            // The title bar made visible here is hidden again by refreshControls below unless the
            // controller is in fullscreen.
            titleLayout.setVisibility(VISIBLE);
            controlLayout.setVisibility(VISIBLE);
            showing = true;
        }
        updatePlayState();
        updateFullscreenIcon();
        refreshControls();
        handler.sendEmptyMessage(2);
        // The old hide is cancelled before a new one is posted, so only the latest timeout counts.
        // For example, show(3000) followed by show(0) keeps the bars up.
        removeCallbacks(hideTask);
        if (timeout != 0) {
            postDelayed(hideTask, timeout);
        }
    }

    public void hide() {
        if (showing) {
            // Progress ticks stop while the bars are hidden; show() restarts them.
            handler.removeMessages(2);
            titleLayout.setVisibility(GONE);
            controlLayout.setVisibility(GONE);
            showing = false;
        }
    }

    /** Brings the seek bar and times up to the player; returns the position in ms. */
    public int refreshProgress() {
        // With no player, or during a drag, nothing is updated and 0 is returned.
        if (player == null || dragging) {
            return 0;
        }
        int position = player.getCurrentPosition();
        int duration = player.getDuration();
        if (duration > 0) {
            // Uses long arithmetic because 1000 * position overflows an int past about 2,147,483
            // ms. For example, 120000 of 600000 ms gives 200. A duration of 0 or less, such as the
            // video view's -1 before it is prepared, leaves the bar unchanged.
            seekBar.setProgress((int) (1000L * position / duration));
        }
        // A buffer percentage of 0 to 100 times 10 fits the 0 to 1000 range, so 45% becomes 450.
        seekBar.setSecondaryProgress(player.getBufferPercentage() * 10);
        durationView.setText(formatTime(duration));
        currentTimeView.setText(formatTime(position));
        return position;
    }

    public String formatTime(int timeMs) {
        // Negative times clamp to 0, so a -1 duration shows as 00:00. For example, 3725000 ms is
        // 3725 s, which gives "1:02:05", while 65000 ms gives "01:05". Locale.US keeps the digits
        // ASCII.
        int totalSeconds = Math.max(timeMs, 0) / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    public void updatePlayState() {
        // Only a UniversalVideoView is asked whether it is playing; any other player always gets
        // the play icon.
        boolean playing = player instanceof UniversalVideoView && ((UniversalVideoView) player).isPlaying();
        playButton.setImageResource(playing ? R$drawable.uvv_stop_btn : R$drawable.uvv_player_player_btn);
    }

    public void updateFullscreenIcon() {
        scaleButton.setImageResource(fullscreen ? R$drawable.uvv_star_zoom_in : R$drawable.uvv_player_scale_btn);
    }

    /** The title bar with its back button shows only in fullscreen. */
    public void refreshControls() {
        // The title bar also needs showing, so a refresh while the bars are hidden does not reveal
        // it.
        titleLayout.setVisibility(fullscreen && showing ? VISIBLE : GONE);
        backButton.setVisibility(fullscreen ? VISIBLE : GONE);
    }

    public void setFullscreen(boolean fullscreen) {
        // Sets only this controller's flag and icons; screen orientation is handled by the video
        // view's setFullscreen.
        this.fullscreen = fullscreen;
        updateFullscreenIcon();
        refreshControls();
    }

    /** Hides the loading, error and centre-play views. */
    public void resetLayouts() {
        loadingLayout.setVisibility(GONE);
        errorLayout.setVisibility(GONE);
        centerPlayButton.setVisibility(GONE);
    }

    /** Shows the one centre view with this id. */
    public void showLayout(int id) {
        // Resetting first ensures that at most one centre view is visible.
        resetLayouts();
        // The id must belong to a view inside this controller, or findViewById returns null.
        findViewById(id).setVisibility(VISIBLE);
    }

    @Override
    public void setEnabled(boolean enabled) {
        playButton.setEnabled(enabled);
        seekBar.setEnabled(enabled);
        // The scale button is left alone when it is hidden because the controller is not scalable.
        if (scalable) {
            scaleButton.setEnabled(enabled);
        }
        super.setEnabled(enabled);
    }

    /** Stops the progress ticks and pending hides, for a host being destroyed. */
    public void release() {
        // A null token removes every pending message and callback, including the progress ticks.
        handler.removeCallbacksAndMessages(null);
        // hideTask is posted on the view, not the handler, so it is removed separately.
        removeCallbacks(hideTask);
    }
}
