/*
 * Mutable bundle of six surface settings. The constructor starts five of them at DISABLED and
 * sizeMode at FIXED.
 */
package app.ui;

public final class SurfaceConfig {
    public Mesh3dMode fieldState;
    public ToggleState15 toggleState;
    public FeatureState state;
    public SizeMode sizeMode;
    public LightingMode borderState;
    public OverscrollMode alignState;

    public SurfaceConfig() {
        this.fieldState = Mesh3dMode.DISABLED;
        this.toggleState = ToggleState15.DISABLED;
        this.state = FeatureState.DISABLED;
        this.sizeMode = SizeMode.FIXED;
        this.borderState = LightingMode.DISABLED;
        this.alignState = OverscrollMode.DISABLED;
    }
}
