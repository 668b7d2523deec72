/*
 * Builds StickerConfig3 instances: type 0 through createSticker and type 1 through
 * createWithOptions. Both copy startMs into width, endMs into height and trackPriority into
 * layerIndex.
 */
package app.ui;

public final class StickerFactory2 {
    /**
     * 创建类型为 0 的贴纸配置
     */
    public static StickerConfig3 createSticker(int id, int startMs, int endMs, int trackPriority) {
        StickerConfig3 config = new StickerConfig3(0, id);
        config.width = startMs;
        config.height = endMs;
        config.layerIndex = trackPriority;

        config.mirrored = false;
        return config;
    }

    /**
     * 创建类型为 1 的贴纸配置；options 含 0x100 时 loop 为 false
     */
    public static StickerConfig3 createWithOptions(int id, int startMs, int endMs, int trackPriority, boolean isOverlapTrack, boolean animatedFlag, int options) {
        // Without bit 0x100, animatedFlag passes straight into loop. For example, options 0 with
        // animatedFlag true gives loop true, while options 0x100 gives false.
        boolean editable = (options & 0x100) != 0 ? false : animatedFlag;
        StickerConfig3 config = new StickerConfig3(1, id);

        config.width = startMs;
        config.height = endMs;
        config.layerIndex = trackPriority;
        config.loop = editable;

        config.reversed = false;
        config.mirrored = false;
        return config;
    }
}
