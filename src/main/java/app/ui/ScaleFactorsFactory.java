/*
 * Zero-argument function that divides six IntRef samples by the scale and packs the six float
 * ratios into ListDropPerformanceParams.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ScaleFactorsFactory extends Lambda implements Function0 {
    public final IntRef widthSample;
    public final int scale;
    public final IntRef sample1;
    public final IntRef sample2;
    public final IntRef sample3;
    public final IntRef sample4;
    public final IntRef sample5;

    public ScaleFactorsFactory(IntRef widthSample, int scale, IntRef sample1, IntRef sample2, IntRef sample3, IntRef sample4, IntRef sample5) {
        super(0);
        this.widthSample = widthSample;
        this.scale = scale;
        this.sample1 = sample1;
        this.sample2 = sample2;
        this.sample3 = sample3;
        this.sample4 = sample4;
        this.sample5 = sample5;
    }

    @Override
    public Object invoke() {
        // Converting to float first avoids integer division; for example, 7 with scale 2 gives
        // 3.5, not 3.
        float scaleFactor = scale;
        // The IntRef values are read at invoke time, so counts updated after construction are
        // included. A scale of 0 gives infinity or NaN rather than an exception.
        float widthScale = widthSample.element * 1.0f / scaleFactor;
        float sample1Scale = sample1.element * 1.0f / scaleFactor;
        float sample2Scale = sample2.element * 1.0f / scaleFactor;
        float sample3Scale = sample3.element * 1.0f / scaleFactor;
        float sample4Scale = sample4.element * 1.0f / scaleFactor;
        float sample5Scale = sample5.element * 1.0f / scaleFactor;
        return new ListDropPerformanceParams(widthScale, sample1Scale, sample2Scale, sample3Scale, sample4Scale, sample5Scale);
    }
}
