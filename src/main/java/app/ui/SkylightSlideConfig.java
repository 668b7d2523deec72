/*
 * Gesture thresholds for a skylight slide. Each distance is 122dp scaled by a factor from the
 * gesture settings; the open-to-close distance is negated and the rest stay positive. It also
 * holds a velocity threshold, a 300 ms delay and duration, and an optional provider of extra
 * offset that getTotalOffset adds to the base.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SkylightSlideConfig {
    /**
     * The value is negated, so this threshold points the opposite way from the other three
     * distances.
     */
    public final float openToCloseSkylightDistance = -(DpConverter2.dpToPx(122) * GestureConfigSettings.getConfig().distanceOpenToCloseSkylight);

    public final float closeToOpenSkylightDistance = DpConverter2.dpToPx(122) * GestureConfigSettings.getConfig().distanceCloseToOpenSkylight;

    public final float openToRedirectionDistance = DpConverter2.dpToPx(122) * GestureConfigSettings.getConfig().distanceOpenToRedirection;

    public final float closeToRedirectionDistance = DpConverter2.dpToPx(122) * GestureConfigSettings.getConfig().distanceCloseToRedirection;

    public Function0<Integer> offsetProvider;

    public final float velocityCloseToRedirection = GestureConfigSettings.getConfig().velocityCloseToRedirection;

    public final long delayMillis = 300;

    public final long durationMillis = 300;

    public final float baseOffset = DpConverter2.dpToPx(122);

    // Base offset plus the extra offset supplied by the provider, if any.
    public final float getTotalOffset() {
        Function0<Integer> provider = this.offsetProvider;
        // For example, a base of 366 px plus a provider returning 40 gives 406; with no provider,
        // only the base is returned.
        int extraOffset = provider != null ? provider.invoke().intValue() : 0;
        return this.baseOffset + extraOffset;
    }

    public SkylightSlideConfig(int statusBarHeight) {
        // The provider starts null, so getTotalOffset returns the base alone until a provider is
        // assigned.
        this.offsetProvider = null;
    }
}
