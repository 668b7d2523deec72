/*
 * A custom View that, while its ValueAnimator runs, clips the canvas to a rounded rectangle of its
 * size and fills a rectangular path with its paint. The constructor reads colors, positions, a
 * four-number interpolator curve, timing and geometry from XML attributes. onMeasure then builds
 * the path and a fresh animator running from -offset to width + offset, cancels any running
 * predecessor, and starts the new one when autoPlay is set. startAnimation restarts that animator,
 * onDraw paints only while it runs, and onDetachedFromWindow cancels and drops it, so nothing
 * animates again until the next measure pass.
 */
package app.ui;

import Y.AAListenerS313S0100000_17;
import Y.AUListenerS265S0100000_32;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.mt.protector.impl.color.ColorProtector;
import com.bytedance.mt.protector.impl.string2number.CastFloatProtector;
import com.ss.android.ugc.aweme.app.R;

import java.util.List;

import kotlin.text.a0;

public final class SweepLightView extends View {
    public final Paint paint = new Paint();
    public final Path path = new Path();
    public final Path clipPath = new Path();
    public final RectF clipRect = new RectF();
    /**
     * Default stops as ARGB ints: 0 is fully transparent and -1 (0xFFFFFFFF) opaque white.
     */
    public int[] colors = new int[]{0, -1, 0};
    /**
     * Offsets paired with colors by index; the constructor replaces both together and only at
     * equal lengths.
     */
    public float[] positions = new float[]{0.0f, 0.5f, 1.0f};
    /**
     * Sweep speed in pixels per second; zero or negative, as the -1 default, makes onMeasure use
     * duration instead.
     */
    public int speed = -1;
    /**
     * Fallback sweep time in milliseconds, used only when speed is not positive.
     */
    public int duration = 3000;
    /**
     * This 0.5 never survives construction: the constructor always overwrites slope from XML with
     * a default of 0.
     */
    public float slope = 0.5f;
    /**
     * Pixels the sweep starts before the left edge and ends past the right edge.
     */
    public int offset;
    public boolean autoPlay;
    public int radius;
    /**
     * Passed to ValueAnimator.setRepeatCount: 0 plays once, n plays n + 1 times, and
     * ValueAnimator.INFINITE (-1) loops.
     */
    public int repeatCount;
    /**
     * Null before the first onMeasure and after detach; startAnimation does nothing then.
     */
    public ValueAnimator animator;
    public Animator.AnimatorListener animatorListener;
    /**
     * Linear unless the XML curve yields exactly four entries.
     */
    public Interpolator interpolator = new LinearInterpolator();

    public SweepLightView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // Initialize and parse XML attributes
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SweepLightView);
        // Colors and positions are applied only when both attributes are present.
        String htag = ViewUtils5.getString(typedArray, R.styleable.SweepLightView_colors);
        String hashtags = ViewUtils5.getString(typedArray, R.styleable.SweepLightView_positions);

        if (htag != null && hashtags != null) {
            List<String> colorArray = a0.LJJL(htag, new char[]{','}, false, 0, 6);
            List<String> positionArray = a0.LJJL(hashtags, new char[]{','}, false, 0, 6);

            // A count mismatch keeps the default three-stop arrays rather than mixing lengths.
            if (colorArray.size() == positionArray.size()) {
                colors = new int[colorArray.size()];
                positions = new float[positionArray.size()];

                // Parsing color and position arrays
                int a = 0;
                for (String color : colorArray) {
                    colors[a++] = ColorProtector.parseColor((String) color);
                }
                int b = 0;
                for (String position : positionArray) {
                    // An entry that fails to parse becomes 0.0 instead of aborting construction,
                    // and b still advances so later stops keep their indexes.
                    try {
                        positions[b] = CastFloatProtector.parseFloat((String) position);
                    } catch (Exception e) {
                        positions[b] = 0.0f;
                    }
                    b++;
                }
            }
        }

        // Parse interpolator curve
        String interpolatorCurve = ViewUtils5.getString(typedArray, R.styleable.SweepLightView_interpolator_curve);
        if (interpolatorCurve != null) {
            List<String> curveArray = a0.LJJL(interpolatorCurve, new char[]{','}, false, 0, 6);
            // Any other count leaves the linear interpolator; the four values go to
            // BezierInterpolator3 in list order.
            if (curveArray.size() == 4) {
                interpolator = new BezierInterpolator3(
                    CastFloatProtector.parseFloat((String) ListProtector.get(curveArray, 0)),
                    CastFloatProtector.parseFloat((String) ListProtector.get(curveArray, 1)),
                    CastFloatProtector.parseFloat((String) ListProtector.get(curveArray, 2)),
                    CastFloatProtector.parseFloat((String) ListProtector.get(curveArray, 3))
                );
            }
        }

        // Auto-play, repeat count, speed, duration, etc.
        autoPlay = typedArray.getBoolean(R.styleable.SweepLightView_auto_play, false);
        repeatCount = typedArray.getInt(R.styleable.SweepLightView_repeat_count, 0);
        // getDimension converts units such as dp to pixels and the cast truncates, so 10.7 px
        // becomes 10.
        speed = (int) typedArray.getDimension(R.styleable.SweepLightView_speed, -1.0f);
        duration = (int) typedArray.getInt(R.styleable.SweepLightView_duration, 3000);
        radius = (int) typedArray.getDimension(R.styleable.SweepLightView_radius, 0f);
        slope = typedArray.getFloat(R.styleable.SweepLightView_slope, 0f);
        offset = (int) typedArray.getDimension(R.styleable.SweepLightView_offset, 0f);
        // Recycling must follow the last attribute read; the array cannot be used afterwards.
        typedArray.recycle();
    }

    // Method to start the animation
    public final void startAnimation() {
        // A running animator is ended, jumping to its final value and firing end callbacks, before
        // start() begins it again from -offset.
        ValueAnimator debugView = this.animator;
        if (debugView != null) {
            if (debugView.isRunning()) {
                debugView.end();
            }
            debugView.start();
        }
    }

    // Getters for properties
    public final boolean getAutoPlay() {
        return this.autoPlay;
    }

    public final int getDuration() {
        return this.duration;
    }

    public final Interpolator getInterpolator() {
        return this.interpolator;
    }

    public final int getOffset() {
        return this.offset;
    }

    public final float[] getPositionArray() {
        return this.positions;
    }

    public final int getRadius() {
        return this.radius;
    }

    public final int getRepeatCount() {
        return this.repeatCount;
    }

    public final float getSlope() {
        return this.slope;
    }

    public final int getSpeed() {
        return this.speed;
    }

    // Called when the view is detached from the window
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping the reference after cancelling means only the next onMeasure creates a usable
        // animator.
        ValueAnimator DebugViewHelper = this.animator;
        if (DebugViewHelper != null && DebugViewHelper.isRunning()) {
            DebugViewHelper.cancel();

        }
        this.animator = null;

    }

    // Called when the view is being drawn
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing of this view's own is drawn unless the animator is running.
        ValueAnimator Debugger = this.animator;
        if (Debugger != null && Debugger.isRunning()) {
            this.clipPath.reset();
            // The clip is rebuilt from the current size and radius on every frame, so changes show
            // on the next draw.
            this.clipRect.set(0.0f, 0.0f, (float) this.getWidth(), (float) this.getHeight());
            this.clipPath.addRoundRect(this.clipRect, (float) this.radius, (float) this.radius, Path.Direction.CW);
            canvas.clipPath(this.clipPath);
            canvas.drawPath(this.path, this.paint);
        }
    }

    // Called when the view is measured
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // These are spec sizes, not getMeasuredWidth(); under an UNSPECIFIED spec they can be 0.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Appends a closed rectangle of the spec size to path, which onDraw fills under the
        // rounded clip.
        this.path.moveTo(0.0f, 0.0f);
        this.path.lineTo((float) width, 0.0f);
        this.path.lineTo((float) width, (float) height);
        this.path.lineTo(0.0f, (float) height);
        this.path.close();
        // Example: width 300 and offset 50 animate from -50 to 350, so the sweep begins and ends
        // outside the view.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(new int[]{-this.offset, width + this.offset});
        valueAnimator.setRepeatCount(this.repeatCount);

        // Calculate animation duration
        long duration = this.speed > 0 ? (long)((float)width / (float)this.speed * 1000L) : (long)this.duration;
        valueAnimator.setDuration(duration);

        Interpolator interpolator = this.interpolator;
        valueAnimator.setInterpolator(interpolator);

        // Add update listener to animation
        valueAnimator.addUpdateListener(new AUListenerS265S0100000_32(this, 57));

        // Add animator listener
        valueAnimator.addListener(new AAListenerS313S0100000_17(this, 73));

        // Only one animator runs at a time: a running predecessor is cancelled before the new one
        // replaces it.
        ValueAnimator previous = this.animator;
        if (previous != null && previous.isRunning()) {
            previous.cancel();
        }
        this.animator = valueAnimator;
        // Start auto animation if enabled
        if (this.autoPlay) {
            this.startAnimation();
        }
    }


    // Setters for properties
    public final void setAnimatorListener(Animator.AnimatorListener listener) {
        // Only stores the listener; the current animator is not touched.
        this.animatorListener = listener;
    }

    /**
     * Read only in onMeasure, so it affects the next measure pass, not an animator already built.
     */
    public final void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /**
     * Like speed, offset, repeatCount and interpolator, this reaches an animator only when
     * onMeasure next builds one.
     */
    public final void setDuration(int duration) {
        this.duration = duration;
    }

    public final void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public final void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * Stores the caller's array itself, and getPositionArray returns that same array, so outside
     * changes are seen by the view.
     */
    public final void setPositionArray(float[] positions) {
        this.positions = positions;
    }

    public final void setRadius(int radius) {
        this.radius = radius;
    }

    public final void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public final void setSlope(float slope) {
        this.slope = slope;
    }

    /**
     * A value of 0 or below makes the next onMeasure fall back to duration.
     */
    public final void setSpeed(int speed) {
        this.speed = speed;
    }
}
