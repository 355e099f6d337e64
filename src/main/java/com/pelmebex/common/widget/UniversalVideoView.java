/*
 * Plays one URI on this SurfaceView's surface through a MediaPlayer that openVideo creates.
 * openVideo returns early until both uri and surfaceHolder are set. start, pause and seekTo record
 * targetState and seekWhenPrepared, so requests made before the player is ready are not lost.
 * Player events go through listener objects bound to this view, and onError updates the state. The
 * view keeps its controller in step through setMediaPlayer, setEnabled and handler messages: 3
 * shows loading and 5 shows the error. Fullscreen changes also turn the hosting activity's
 * orientation.
 */
package com.pelmebex.common.widget;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.pelmebex.core.R$styleable;

import unnamed.ActionCallback;
import unnamed.BufferingInfoListener;
import unnamed.MediaPlayerControl;
import unnamed.VideoBufferingListener;
import unnamed.VideoCompletionListener;
import unnamed.VideoPreparedListener;
import unnamed.VideoSizeListener;
import unnamed.VideoSurfaceCallback;

/**
 * A SurfaceView playing one video through MediaPlayer, driven by a UniversalMediaController.
 * States: -1 error, 0 idle, 1 preparing, 2 prepared, 3 playing, 4 paused, 5 playback completed;
 * targetState is where the view should go once the player allows it.
 */
public class UniversalVideoView extends SurfaceView implements MediaPlayerControl {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    public final String tag = "UniversalVideoView";
    public final Context context;
    public Uri uri;
    /**
     * currentState tracks what the player has reached, while targetState tracks what was
     * requested. The two differ while preparing.
     */
    public int currentState = STATE_IDLE;
    public int targetState = STATE_IDLE;
    public SurfaceHolder surfaceHolder;
    public MediaPlayer mediaPlayer;
    public int videoWidth;
    public int videoHeight;
    public int surfaceWidth;
    public int surfaceHeight;
    public UniversalMediaController mediaController;
    public MediaPlayer.OnCompletionListener onCompletionListener;
    public MediaPlayer.OnPreparedListener onPreparedListener;
    public MediaPlayer.OnErrorListener onErrorListener;
    public MediaPlayer.OnInfoListener onInfoListener;
    /**
     * Reset to 0 on every open; getBufferPercentage reports it only while a player exists.
     */
    public int bufferPercentage;
    /**
     * A seek requested while not in a playback state. setVideoPath, resetPlayer and a direct seek
     * all zero it.
     */
    public int seekWhenPrepared;
    public boolean canPause;
    public boolean canSeek;
    public boolean fullscreen;
    public final boolean autoRotation;
    /**
     * When true, onMeasure stretches to the given space instead of keeping the video's aspect
     * ratio.
     */
    public final boolean fitXY;
    public OrientationDetector orientationDetector;
    public ActionCallback videoViewCallback;

    public UniversalVideoView(Context context) {
        this(context, null);
    }

    public UniversalVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UniversalVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        TypedArray a = context.obtainStyledAttributes(attrs, R$styleable.UniversalVideoView, 0, 0);
        fitXY = a.getBoolean(R$styleable.UniversalVideoView_uvv_fitXY, false);
        autoRotation = a.getBoolean(R$styleable.UniversalVideoView_uvv_autoRotation, false);
        a.recycle();
        // Surface lifecycle events go to VideoSurfaceCallback, which works with surfaceHolder, and
        // openVideo needs that holder.
        getHolder().addCallback(new VideoSurfaceCallback(this));
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize uses the video size when the spec is UNSPECIFIED and otherwise the spec's
        // size.
        int width = getDefaultSize(videoWidth, widthMeasureSpec);
        int height = getDefaultSize(videoHeight, heightMeasureSpec);
        if (!fitXY && videoWidth > 0 && videoHeight > 0) {
            // keep the video's aspect ratio inside the space given
            if (videoWidth * height > width * videoHeight) {
                height = width * videoHeight / videoWidth;
            } else if (videoWidth * height < width * videoHeight) {
                width = height * videoWidth / videoHeight;
            }
        }
        setMeasuredDimension(width, height);
    }

    public void setVideoPath(String path) {
        uri = Uri.parse(path);
        // A new path discards any seek that was pending for the old one.
        seekWhenPrepared = 0;
        // This may return early while there is no surface yet.
        openVideo();
        requestLayout();
        invalidate();
    }

    public void setMediaController(UniversalMediaController controller) {
        // The old controller is hidden before it is replaced.
        if (mediaController != null) {
            mediaController.hide();
        }
        mediaController = controller;
        // Binds only when a player already exists; otherwise openVideo binds the controller later.
        if (mediaController != null && mediaPlayer != null) {
            mediaController.setMediaPlayer(this);
            // The controls stay disabled until the player is prepared.
            mediaController.setEnabled(isInPlaybackState());
            mediaController.hide();
        }
    }

    public void setVideoViewCallback(ActionCallback callback) {
        videoViewCallback = callback;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener listener) {
        onInfoListener = listener;
    }

    /** Opens uri on the surface once both exist; playback follows targetState when prepared. */
    public void openVideo() {
        if (uri == null || surfaceHolder == null) {
            return;
        }
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE))
                .requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        // Frees any previous player but keeps targetState, so a start() issued before the open
        // still applies once the new player is prepared.
        release(false);
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(new VideoPreparedListener(this));
            mediaPlayer.setOnVideoSizeChangedListener(new VideoSizeListener(this));
            mediaPlayer.setOnCompletionListener(new VideoCompletionListener(this));
            mediaPlayer.setOnErrorListener((mp, what, extra) -> onError(what, extra));
            mediaPlayer.setOnInfoListener(new BufferingInfoListener(this));
            mediaPlayer.setOnBufferingUpdateListener(new VideoBufferingListener(this));
            bufferPercentage = 0;
            mediaPlayer.setDataSource(context, uri);
            mediaPlayer.setDisplay(surfaceHolder);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setScreenOnWhilePlaying(true);
            // Preparation runs asynchronously, and VideoPreparedListener, set above, receives its
            // end.
            mediaPlayer.prepareAsync();
            // Set only after prepareAsync succeeds; any earlier exception goes to the catch block
            // instead.
            currentState = STATE_PREPARING;
            if (mediaController != null) {
                mediaController.setMediaPlayer(this);
                mediaController.setEnabled(isInPlaybackState());
                mediaController.handler.sendEmptyMessage(3);
            }
        } catch (Exception e) {
            Log.w(tag, "Unable to open content: " + uri, e);
            onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    /**
     * Puts both states into error, so isInPlaybackState stays false until a new openVideo. The
     * return value tells MediaPlayer whether the error was handled, which is true only when
     * onErrorListener is set and says so.
     */
    private boolean onError(int what, int extra) {
        Log.d(tag, "Error: " + what + "," + extra);
        currentState = STATE_ERROR;
        targetState = STATE_ERROR;
        if (mediaController != null) {
            mediaController.handler.sendEmptyMessage(5);
        }
        return onErrorListener != null && onErrorListener.onError(mediaPlayer, what, extra);
    }

    /** Releases the player; clearTarget also forgets that playback was wanted. */
    public void release(boolean clearTarget) {
        if (mediaPlayer != null) {
            // The player is reset before it is released; nulling the field makes isInPlaybackState
            // false.
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            // The state changes only when a player existed, so a call with no player leaves both
            // states untouched.
            currentState = STATE_IDLE;
            if (clearTarget) {
                targetState = STATE_IDLE;
            }
        }
    }

    /** Stops playback and forgets the video, leaving the view ready for a new path. */
    public void resetPlayer() {
        release(true);
        uri = null;
        seekWhenPrepared = 0;
        if (mediaController != null) {
            // Hides the centre views and refreshes the icon, which now shows play because
            // mediaPlayer is null.
            mediaController.resetLayouts();
            mediaController.updatePlayState();
        }
    }

    /**
     * Prepared, playing, paused and completed all count, because the player accepts start, seek
     * and position queries in those states.
     */
    public boolean isInPlaybackState() {
        return mediaPlayer != null && currentState != STATE_ERROR && currentState != STATE_IDLE
                && currentState != STATE_PREPARING;
    }

    public void start() {
        // When the player is not ready, only targetState is recorded.
        if (isInPlaybackState()) {
            mediaPlayer.start();
            currentState = STATE_PLAYING;
            if (videoViewCallback != null) {
                videoViewCallback.onReset();
            }
        }
        targetState = STATE_PLAYING;
    }

    public void pause() {
        // Pausing a player that is not playing leaves currentState and the callback untouched.
        if (isInPlaybackState() && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            currentState = STATE_PAUSED;
            if (videoViewCallback != null) {
                videoViewCallback.onDismiss();
            }
        }
        targetState = STATE_PAUSED;
    }

    public boolean isPlaying() {
        return isInPlaybackState() && mediaPlayer.isPlaying();
    }

    public void seekTo(int msec) {
        // For example, seekTo(30000) during preparing only stores 30000 in seekWhenPrepared.
        if (isInPlaybackState()) {
            mediaPlayer.seekTo(msec);
            seekWhenPrepared = 0;
        } else {
            seekWhenPrepared = msec;
        }
    }

    @Override
    public int getDuration() {
        // Returns -1 when not ready; the controller's refreshProgress then leaves the bar alone.
        return isInPlaybackState() ? mediaPlayer.getDuration() : -1;
    }

    @Override
    public int getCurrentPosition() {
        return isInPlaybackState() ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public int getBufferPercentage() {
        // Returns the last stored percentage whenever a player exists, even before it is prepared.
        return mediaPlayer != null ? bufferPercentage : 0;
    }

    /** Turns the hosting activity to landscape for fullscreen and back, and tells the callback. */
    @Override
    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
        // Orientation is forced only when the context is an Activity: landscape for fullscreen,
        // portrait otherwise.
        if (context instanceof Activity) {
            ((Activity) context).setRequestedOrientation(fullscreen
                    ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (mediaController != null) {
            mediaController.setFullscreen(fullscreen);
        }
        if (videoViewCallback != null) {
            videoViewCallback.onVisibilityChanged(fullscreen);
        }
    }

    /** From the orientation detector: 3/4 landscape goes fullscreen, 1/2 portrait leaves it. */
    public void switchOrientation(int orientation) {
        // setFullscreen is called only on a real change, so repeated readings of the same
        // orientation do not request rotation again.
        if (orientation == 3 || orientation == 4) {
            if (!fullscreen) {
                setFullscreen(true);
            }
        } else if (fullscreen) {
            setFullscreen(false);
        }
    }

    /** A tap on the controller's centre button: play from where the video stands. */
    public void handleControllerClick() {
        // After completion the video restarts from 0 instead of from its end.
        if (currentState == STATE_PLAYBACK_COMPLETED) {
            seekTo(0);
        }
        // If the player is not ready, this only sets targetState to playing.
        start();
        if (mediaController != null) {
            mediaController.show(UniversalMediaController.defaultTimeout);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN in a playback state toggles the controls. Returning false means the
        // view does not consume the gesture, so it gets no later events of it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && isInPlaybackState() && mediaController != null) {
            toggleMediaControlsVisibility();
        }
        return false;
    }

    private void toggleMediaControlsVisibility() {
        if (mediaController.showing) {
            mediaController.hide();
        } else {
            mediaController.show(UniversalMediaController.defaultTimeout);
        }
    }
}
