/*
 * Feature record of inputs for generating co-host video parameters: canvas size, window ratios,
 * switches for simulcast, dual channel and high bitrate, a high-bitrate ratio and a layout config
 * id. The defaults describe a 720 by 1280 canvas with both ratios at 0.5, every switch off and a
 * high-bitrate ratio of 2.0.
 */
package app.ui;

public final class StrategyRequest2 implements Feature2 {
    /**
     * The int switches start at 0, so a fresh request has simulcast, dual channel and high bitrate
     * off.
     */
    public int enableSimulcast;
    public int canvasWidth = 720;
    public int canvasHeight = 1280;
    public float windowWidthRatio = 0.5f;
    public float windowHeightRatio = 0.5f;
    public int enableDualChannel;
    public int enableHighBitrate;
    public float highBitrateRatio = 2.0f;
    public String linkmicLayoutConfigIdForGenerateStrategy = "not_set";

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LinkMicVideoParamsGenerateStrategyFeature{");
        sb.append("canvasWidth=");
        sb.append(this.canvasWidth);
        sb.append(", canvasHeight=");
        sb.append(this.canvasHeight);
        sb.append(", windowWidthRatio=");
        sb.append(this.windowWidthRatio);
        sb.append(", windowHeightRatio=");
        sb.append(this.windowHeightRatio);
        sb.append(", enableSimulcast=");
        sb.append(this.enableSimulcast);
        sb.append(", enableDualChannel=");
        sb.append(this.enableDualChannel);
        sb.append(", enableHighBitrate=");
        sb.append(this.enableHighBitrate);
        sb.append(", highBitrateRatio=");
        sb.append(this.highBitrateRatio);
        // The layout id prints under a snake_case key, while every other field prints under its
        // field name.
        sb.append(", linkmic_layout_config_id_for_generate_strategy=");
        sb.append(this.linkmicLayoutConfigIdForGenerateStrategy);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public LiveScene getScene(Feature2 file) {
        return null;
    }

    /**
     * Copies all nine fields from another StrategyRequest2, so the merged request takes the
     * other's defaults for any field that record never set. Other types are ignored.
     */
    @Override
    public void merge(Feature2 file) {
        if (file instanceof StrategyRequest2) {
            StrategyRequest2 other = (StrategyRequest2) file;
            this.canvasWidth = other.canvasWidth;
            this.canvasHeight = other.canvasHeight;
            this.windowWidthRatio = other.windowWidthRatio;
            this.windowHeightRatio = other.windowHeightRatio;
            this.enableSimulcast = other.enableSimulcast;
            this.enableDualChannel = other.enableDualChannel;
            this.enableHighBitrate = other.enableHighBitrate;
            this.highBitrateRatio = other.highBitrateRatio;
            this.linkmicLayoutConfigIdForGenerateStrategy = other.linkmicLayoutConfigIdForGenerateStrategy;
        }
    }
}
