/*
 * OffsetProvider that passes 0.33333334f times i to DimensionUtils2.roundToInt, so 90 gives 30.
 */
package app.ui;

public final class ScaledOffsetProvider implements OffsetProvider {
    public final float scale = 0.33333334f;

    @Override // app.ui.OffsetProvider
    public final int provideOffset(PointerDensityScope pointerDensityScope, int i) {
        return DimensionUtils2.roundToInt(this.scale * i);
    }
}
