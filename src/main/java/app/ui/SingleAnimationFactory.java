package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.ad.AdOneStopLandingPageComponentAnimationConfig;

/**
 * Single-property animation builder.
 *
 * <p>It validates/extracts values via {@link #isSupportedProperty} and {@link #convertValue},
 * then delegates actual animator creation to {@link #buildAnimation}.
 *
 * <p>It supports two value shapes:
 * - explicit [value] (without start/end)
 * - [start] + [end] keyframes, with optional [duration] and [easing]
 */
public abstract class SingleAnimationFactory<T> implements AnimationFactory2 {

    @Override
    public final AnimationTask4 createAnimation(final View view, final AdOneStopLandingPageComponentAnimationConfig item, final AnimationContext context) {
        // Returning null lets AnimationBase try the next factory for this spec.
        if (!this.isSupportedProperty(item.getProperty())) return null;

        final Object rawValue = item.getValue();
        final T value = rawValue != null ? convertValue(rawValue) : null;

        // A convertible value wins over start and end, which are then ignored.
        if (rawValue != null && value != null) {
            // Single-value shape: no keyframes, zero duration, no easing.
            return this.buildAnimation(view, new KeyframeValues<T>(value, null, null, 0L, null), context);
        }

        final Object rawStart = item.getStart();
        final T start = rawStart != null ? this.convertValue(rawStart) : null;

        final Object rawEnd = item.getEnd();
        final T end = rawEnd != null ? this.convertValue(rawEnd) : null;

        // End is required for the keyframe shape; start may still be null when missing or
        // unconvertible.
        if (rawEnd == null || end == null) return null;

        final Long durationValue = item.getDuration();
        final long duration = durationValue != null ? durationValue : 0L;
        final String easing = item.getEasing();

        // value is always null here: it was either absent or not convertible.
        final KeyframeValues<T> values = new KeyframeValues<T>(value, start, end, duration, easing);
        return this.buildAnimation(view, values, context);
    }

    /**
     * Extracts the concrete value type from the DTO.
     *
     * @return converted value, or null when the underlying field is missing/unparseable
     */
    public abstract T convertValue(final Object value);

    /**
     * Builds the task from converted values; for the single-value shape only value is set.
     */
    public abstract AnimationTask4 buildAnimation(final View view, final KeyframeValues<T> values, final AnimationContext context);

    /**
     * Whether this factory handles the given DTO [property].
     */
    public abstract boolean isSupportedProperty(final String property);
}
