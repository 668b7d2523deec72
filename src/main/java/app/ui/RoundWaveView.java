/*
 * Animates a row of rounded bars that enter from the right. Each advance call, once started,
 * averages and clears the samples waiting in pendingHeights under the view's lock, turns the
 * average into a pixel height, records it in heights and adds a new bar, then starts a 160 ms
 * animator whose fraction onDraw uses to slide bars one slot. reset cancels the animator and
 * refills the row with ten placeholder bars; getWave reports the recorded heights as fractions of
 * the view height.
 */
package app.ui;

import Y.AAListenerS301S0100000_5;
import Y.AUListenerS240S0100000_5;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public final class RoundWaveView extends WaveViewBase {
    /**
     * advance does nothing until this is true; reset clears it.
     */
    public boolean started;
    /**
     * When set, new bars replace placeholders in place instead of being inserted.
     */
    public boolean shrinking;
    public ValueAnimator animator;
    /**
     * Placeholder slots not yet replaced while shrinking; reset sets it back to visibleBars.
     */
    public int remainingBars;
    public final Paint paint;
    public final Paint highlightPaint;
    /**
     * advance reads and clears this while holding this view's lock.
     */
    public final List<Float> pendingHeights;
    /**
     * Index 0 is drawn at the right edge, higher indices further left.
     */
    public final List<WaveEmptyPoint> bars;
    public final long barDelay;
    /**
     * Every pixel height produced by advance since the last reset, in order.
     */
    public final List<Float> heights;


    @Override public List<Float> getWave() {
        List<Float> tempList = new ArrayList<>(CollectionUtils.sizeOrDefault(heights, 10));
        for (Float height : heights) {
            // For example, 50 px in a 200 px tall view becomes 0.25.
            tempList.add(height / ((float) getHeight() - 0f));
        }
        return ListUtils17.toList(tempList);
    }

    /**
     * One sample per 160 ms animation step: 1000 / 160 = 6.25 per second.
     */
    @Override public float getSampleRate() {
        return 1000f / (float) animDuration;
    }

    public final void reset() {
        started = false;
        shrinking = false;
        ValueAnimator animator = this.animator;
        if (animator != null) {
            animator.cancel();
        }
        heights.clear();
        bars.clear();
        int barCount = visibleBars;
        for (int i = 0; i < barCount; i++) {
            // Placeholders at baseHeight fill the visible slots so the row is never empty right
            // after a reset.
            bars.add(new WaveEmptyPoint(true, baseHeight, 2));
        }
        remainingBars = visibleBars;
        invalidate();
    }

    public final void advance() {
        if (!started) {
            return;
        }
        ValueAnimator animator2 = animator;
        if (animator2 != null) {
            animator2.cancel();
        }
        float targetHeight;
        // Averaging and clearing happen together under this view's lock.
        synchronized (this) {
            if (pendingHeights.isEmpty()) {
                targetHeight = initialHeight;
            } else {
                float normalized = (float) ListUtils17.average(pendingHeights);
                // With baseHeight 24 px, height 200 px and average 0.5 this gives 24 + 100 = 124
                // px; an average of 0.95 gives 214, capped to 200. No samples gives initialHeight.
                float value = baseHeight + normalized * (float) getHeight();
                float max = getHeight();
                targetHeight = value > max ? max : value;
            }
            pendingHeights.clear();
        }
        heights.add(targetHeight);
        // Drops the last, leftmost bar once the list passes maxBars, so between resets it tops out
        // at 21 entries.
        if (bars.size() > maxBars) {
            ListUtils14.removeLast(bars);
        }
        if (!shrinking) {
            if (bars.size() > visibleBars) {
                // After a reset the first new bar is appended at index 10, beside the ten
                // placeholders; later ones are inserted at index 10, pushing older bars one slot
                // left.
                ListProtector.add(bars, visibleBars, new WaveEmptyPoint(false, targetHeight, 6));
            } else {
                bars.add(new WaveEmptyPoint(false, targetHeight, 6));
            }
        } else if (remainingBars > 0) {
            List<WaveEmptyPoint> tempList = bars;
            // Insert then remove replaces the bar at remainingBars - 1: with 10 remaining, the new
            // bar goes to index 9 and the old index-9 bar, shifted to 10, is removed.
            int replaceIndex = remainingBars - 1;
            ListProtector.add(tempList, replaceIndex, new WaveEmptyPoint(false, targetHeight, 6));
            ListProtector.remove(bars, remainingBars);
            remainingBars--;
        }
        // Replaces the cancelled animator; onDraw reads its fraction, and both listeners are built
        // with this view.
        ValueAnimator animator3 = ValueAnimator.ofFloat(0f, 1f);
        animator3.setDuration(animDuration);
        animator3.setInterpolator(new LinearInterpolator());
        animator3.addUpdateListener(new AUListenerS240S0100000_5(this, 19));
        animator3.addListener(new AAListenerS301S0100000_5(this, 1));
        animator3.start();
        this.animator = animator3;
    }

    @Override public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        ValueAnimator animator2 = animator;
        // Nothing is drawn until the first advance has created an animator.
        if (animator2 != null) {
            float fraction = animator2.getAnimatedFraction();
            long nowMillis = System.currentTimeMillis();
            int index = 0;
            for (Object item : bars) {
                int currentIndex = index++;
                // Guards the running index against int overflow.
                if (currentIndex < 0) {
                    ListUtils16.throwIndexOverflow();
                    throw null;
                }
                WaveEmptyPoint point = (WaveEmptyPoint) item;
                if (!(point.target < 0f)) {
                    long elapsed = nowMillis - point.startTime;
                    // The fade curve is evaluated but its result is not applied.
                    if (elapsed >= 0) {
                        if (elapsed > barDelay) {
                            float totalWidth = (float) getWidth() / barWidth;
                            totalWidth = totalWidth * animDuration;
                            float position = ((float) currentIndex + 0.5f + fraction) * barWidth;
                            float positionRatio = position / (float) getWidth();
                            float ratio = barDelay / totalWidth;
                            if (positionRatio > 1f - ratio) {
                                Math.cos(((getWidth() - position) / (ratio * getWidth()) + 1f) * Math.PI);
                            }
                        } else {
                            Math.cos(((float) elapsed / barDelay + 1f) * Math.PI);
                        }
                    }
                    float value;
                    // For the first 80 ms after a bar's start time, a bar taller than
                    // initialHeight grows linearly from initialHeight: target 100, initialHeight
                    // 24 and 40 ms elapsed give 24 + 76 * 0.5 = 62.
                    if (nowMillis - point.startTime > 80L) {
                        value = point.target;
                    } else {
                        value = point.target;
                        if (value > initialHeight) {
                            float growthRatio = (nowMillis - point.startTime) / 80f;
                            value = (value - initialHeight) * growthRatio + initialHeight;
                        }
                    }
                    // Once shrinking has replaced a placeholder, bars stop sliding and sit at
                    // whole slots; otherwise they move one slot left over each animation.
                    float anim = remainingBars < visibleBars ? 1f : fraction;
                    // With width 1000, bar plus spacing 30, index 2 and fraction 0.5, the left
                    // edge is 1000 - 2.5 * 30 = 925.
                    float leftX = (float) getWidth() - ((float) currentIndex + anim) * (barWidth + barSpacing);
                    boolean highlighted = ListProtector.get(bars, currentIndex).highlighted;
                    // Bars with the highlighted flag use paint, the others highlightPaint.
                    Paint currentPaint = highlighted ? paint : highlightPaint;
                    boolean isHighlighted = ListProtector.get(bars, currentIndex).highlighted;
                    float barWidthValue = isHighlighted ? barWidth : barWidth * 1.0f;
                    // Centres each bar vertically.
                    float topY = ((float) getHeight() - value) / 2f;
                    if (barWidthValue <= 0f) {
                        continue;
                    }
                    // A radius of half the bar height rounds both ends; the clip keeps drawing
                    // inside the bar rectangle, and restoreToCount undoes it before the next bar.
                    float rounding = value / 2f;
                    int saveCount = canvas.save();
                    canvas.clipRect(leftX, topY, leftX + barWidthValue, topY + value);
                    float bottomY = topY + value;
                    RectF rect = new RectF(leftX, topY, leftX + barWidthValue, bottomY);
                    canvas.drawRoundRect(rect, rounding, rounding, currentPaint);
                    canvas.restoreToCount(saveCount);
                }
            }
        }
    }

    public RoundWaveView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Starts with every visible slot counted as a placeholder.
        this.remainingBars = visibleBars;
        // This stroke paint is configured but not kept.
        Paint paint = new Paint();
        Integer color = ThemeAttrResolver2.resolveColor(R.attr.a0r, context);
        paint.setColor(color != null ? color : -16777216);
        paint.setStrokeWidth(0f);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highlightPaint.setStyle(Paint.Style.FILL);
        // Without a resolved color, this paint and the next keep their default color.
        Integer highlightColor = ThemeAttrResolver2.resolveColor(R.attr.zd, context);
        if (highlightColor != null) {
            highlightPaint.setColor(highlightColor);
        }
        this.highlightPaint = highlightPaint;
        Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint2.setStyle(Paint.Style.FILL);
        Integer color2 = ThemeAttrResolver2.resolveColor(R.attr.zb, context);
        if (color2 != null) {
            paint2.setColor(color2);
        }
        this.paint = paint2;
        this.pendingHeights = new ArrayList<>();
        this.bars = new ArrayList<>();
        this.barDelay = 150L;
        this.heights = new ArrayList<>();
    }

    public static final float baseHeight;

    public static final float barWidth;

    public static final float barSpacing;

    public static final long animDuration = 160L;

    public static final float initialHeight;

    public static final int maxBars = 20;

    public static final int visibleBars;

    static {
        // Sizes are converted from dp once, when the class loads.
        baseHeight = DpConverter2.dpToPx(8);
        barWidth = DpConverter2.dpToPx(5);
        barSpacing = DpConverter2.dpToPx(5);

        initialHeight = DpConverter2.dpToPx(8);

        visibleBars = 10;
    }
}
