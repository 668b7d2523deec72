/*
 * Frame layout that inflates a seek bar, time labels and a buffer bar, and exposes setters that
 * drive them. View lookups are lazy: each getter finds its view by id once and caches it in a
 * field. The constructor wires a SeekBarChangeListener2, which reads this container's listener,
 * modes, duration and flag, and which replaces dragJob with jobs launched in scope, a
 * main-dispatcher coroutine scope built here. Times are shown in whole seconds, derived from
 * duration in milliseconds.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

import kotlinx.coroutines.JobSupport;

public final class SeekbarContainer extends FrameLayout {

    // ===== Views =====
    public PcsSeekBar seekBarView;
    public View bufferBar;
    public ScalableTextView2 videoDurationTV;
    public ScalableTextView2 videoCurrentTimeTV;
    public RelativeLayout videoDurationContainer;
    public SeekBarCallback seekbarChangeListener;
    /**
     * Milliseconds; setDuration sets it, and both the drag listener and setSeekbarProgress scale
     * it to seconds.
     */
    public long duration;
    public boolean shouldShowSecondaryTimerOnDrag = true;
    /**
     * Show type applied while a drag is in progress; postDragMode is applied when the drag ends.
     */
    public int onDragMode = 2;
    public int postDragMode = 1;
    public int defaultPlayMode;
    public ObjectAnimator bufferScaleXAnimator;
    public ObjectAnimator bufferScaleYAnimator;
    /**
     * Written only by the drag listener on release; the listener and setSeekbarShowType call LIZ
     * on it.
     */
    public Job dragJob;
    /**
     * Main-dispatcher scope with its own job, used to launch the post-drag job.
     */
    public final CoroutineScope scope;

    public SeekbarContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates with attach set to true, so the layout's views are children of this container
        // before the lookups below.
        ViewUtils5.inflate(ViewUtils5.getLayoutInflater(getContext()), R.layout.dk1, this, true);
        PcsSeekBar seekBar = this.getSeekBar();
        if (seekBar != null) {
            // The listener holds this container; scope is assigned later in the constructor, but
            // the listener only uses it when a drag ends.
            seekBar.setOnSeekBarChangeListener(new SeekBarChangeListener2(this));
        }
        PcsSeekBar seekBarForTouch = this.getSeekBar();
        if (seekBarForTouch != null) {
            seekBarForTouch.setDisableSeekTouch(false);
        }
        PcsSeekBar seekBarForDispatch = this.getSeekBar();
        if (seekBarForDispatch != null) {
            seekBarForDispatch.setForceDispatchTouchEvent(true);
        }
        View seekBarToFront = this.getSeekBar();
        if (seekBarToFront != null) {
            // Bringing the seek bar to the front and raising its translationZ to 10 keep it drawn
            // and touched above its siblings.
            seekBarToFront.bringToFront();
        }
        View seekBarToRaise = this.getSeekBar();
        if (seekBarToRaise != null) {
            seekBarToRaise.setTranslationZ(10.0F);
        }
        this.scope = CoroutineScopes.create(UiDispatchers.main.plus(Jobs.create()));
    }

    private final View getBufferBar() {
        View view = this.bufferBar;
        // A missing id leaves the field null, so the lookup repeats on the next call and callers
        // must check for null.
        if (view == null) {
            view = this.findViewById(R.id.cm2);
            this.bufferBar = view;
        }
        return view;
    }

    private ScalableTextView2 getVideoDurationTV() {
        View view = this.videoDurationTV;
        if (view == null) {
            view = this.findViewById(R.id.xqt);
            this.videoDurationTV = (ScalableTextView2) view;
        }
        return (ScalableTextView2) view;
    }

    public final PcsSeekBar getSeekBar() {
        View view = this.seekBarView;
        if (view == null) {
            view = this.findViewById(R.id.ux8);
            this.seekBarView = (PcsSeekBar) view;
        }
        return (PcsSeekBar) view;
    }

    public final ScalableTextView2 getVideoCurrentTimeTV() {
        View view = this.videoCurrentTimeTV;
        if (view == null) {
            view = this.findViewById(R.id.f0m);
            this.videoCurrentTimeTV = (ScalableTextView2) view;
        }
        return (ScalableTextView2) view;
    }

    public final RelativeLayout getVideoDurationContainer() {
        View view = this.videoDurationContainer;
        if (view == null) {
            view = this.findViewById(R.id.video_seek_duration);
            this.videoDurationContainer = (RelativeLayout) view;
        }
        return (RelativeLayout) view;
    }


    public final void setBufferBarVisibility(boolean isVisible) {
        if (isVisible) {
            LiveUtilsKt.setVisible(this.getBufferBar());
            View bufferBarView = this.getBufferBar();
            if (bufferBarView != null) {
                View widthSource = this.getBufferBar();
                // The pivot sits at half the width so the bar scales from its center; before
                // layout the width is 0 and the pivot falls at the left edge.
                bufferBarView.setPivotX(widthSource != null ? (float) widthSource.getWidth() / 2.0F : 0.0F);
            }

            ObjectAnimator animator = ObjectAnimator.ofFloat(this.getBufferBar(), View.SCALE_X, new float[]{0.0F, 1.0F});
            animator.setDuration(500L);
            // A repeat count of -1 repeats forever and mode 1 restarts from 0 each cycle, so the
            // bar grows from nothing every 500 ms until cancelled.
            animator.setRepeatCount(-1);
            animator.setRepeatMode(1);
            animator.setInterpolator(new LinearInterpolator());
            ViewUtils5.startAnimation(animator);
            // The animators are kept so the hide branch can cancel them.
            this.bufferScaleXAnimator = animator;
            animator = ObjectAnimator.ofFloat(this.getBufferBar(), View.SCALE_Y, new float[]{0.0F, 1.0F});
            animator.setDuration(500L);
            animator.setRepeatCount(-1);
            animator.setRepeatMode(1);
            animator.setInterpolator(new LinearInterpolator());
            ViewUtils5.startAnimation(animator);
            this.bufferScaleYAnimator = animator;
        } else {
            // The null checks cover a hide that comes before any show.
            LiveUtilsKt.setInvisible(this.getBufferBar());
            ValueAnimator runningAnimator = this.bufferScaleXAnimator;
            if (runningAnimator != null) {
                runningAnimator.cancel();
            }

            runningAnimator = this.bufferScaleYAnimator;
            if (runningAnimator != null) {
                runningAnimator.cancel();
            }
        }

    }

    public final void setDefaultPlayMode(int mode) {
        this.defaultPlayMode = mode;
    }

    public final void setDuration(long durationMs) {
        this.duration = durationMs;
        TextView durationView = (TextView) this.getVideoDurationTV();
        if (durationView != null) {
            // Integer division drops the remainder: 90500 ms shows as 90 seconds.
            durationView.setText((CharSequence) DurationFormatter2.formatDurationSeconds((int) (durationMs / 1000)));
        }

    }

    public final void setEnableClickToSeek(boolean enabled) {
        PcsSeekBar seekBar = this.getSeekBar();
        if (seekBar != null) {
            seekBar.setEnableClickToSeek(enabled);
        }

    }

    public final void setOnDragMode(int mode) {
        this.onDragMode = mode;
    }

    public final void setPostDragMode(int mode) {
        this.postDragMode = mode;
    }

    public final void setSeekbarChangeListener(SeekBarCallback listener) {
        this.seekbarChangeListener = listener;
    }

    public final void setSeekbarProgress(float progress) {
        PcsSeekBar seekBar = this.getSeekBar();
        if (seekBar != null) {
            seekBar.setProgress(progress);
        }

        TextView currentTimeView = (TextView) this.getVideoCurrentTimeTV();
        if (currentTimeView != null) {
            // Here progress is read as a percentage: 50 with a 90500 ms duration gives 0.5 * 90.5
            // = 45.25, shown as 45 seconds, while the drag listener uses a 0 to 10000 scale.
            int seconds = (int) ((float) progress / 100.0F * ((float) this.duration / 1000.0F));
            currentTimeView.setText((CharSequence) DurationFormatter2.formatDurationSeconds(seconds));
        }

    }

    public final void setSeekbarSecondaryProgress(int progress) {
        PcsSeekBar seekBar = this.getSeekBar();
        if (seekBar != null) {
            seekBar.setSecondaryProgress(progress);
        }

    }

    public final void setSeekbarShowType(int showType) {
        // LIZ is called on any pending drag job before the show type is set, as the drag listener
        // does when a drag starts.
        JobSupport job = (JobSupport) this.dragJob;
        if (job != null) {
            job.LIZ(null);
        }

        PcsSeekBar seekBar = this.getSeekBar();
        if (seekBar != null) {
            seekBar.setSeekBarShowType(showType);
        }

    }

    public final void setSeekbarVisibility(boolean isVisible) {
        PcsSeekBar seekBar = this.getSeekBar();
        if (seekBar != null) {
            // 0 and 4 are View.VISIBLE and View.INVISIBLE, so a hidden seek bar keeps its layout
            // space.
            ViewUtils5.setVisibility((View) seekBar, isVisible ? 0 : 4);
        }

    }

    /**
     * The drag listener reads this to show the duration container during a drag and hide it
     * afterwards.
     */
    public final void setShouldShowSecondaryTimerOnDrag(boolean show) {
        this.shouldShowSecondaryTimerOnDrag = show;
    }
}
