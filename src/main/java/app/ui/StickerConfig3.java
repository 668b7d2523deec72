/*
 * Mutable sticker configuration in which type and id are fixed at construction and the other
 * fields are set afterwards, for example by StickerFactory2. The constructor sets durationMillis
 * to 300 and visible and enabled to true. All other fields start at zero, false or null.
 */
package app.ui;

public final class StickerConfig3 {
    public static final int TYPE_DEFAULT = 0;
    public  int width;
    public  int height;
    public  int layerIndex;
    public  boolean loop;
    public  boolean reversed;
    public  boolean mirrored;
    public  boolean enabled;
    public boolean animated;
    public  boolean pinned;
    public boolean visible;

    public long durationMillis;

    public  LambdaBase inAnimation;

    public LambdaBase outAnimation;

    public AnimationTrack animationTrack;
    public Boolean pinned2;
    public final int type;
    public final int id;

    static {
        new StickerFactory2();
    }

    public StickerConfig3(int type, int id) {
        this.type = type;
        this.id = id;
        durationMillis = 300;
        visible = true;
        enabled = true;
    }

    /**
     * Delegates to createWithOptions, which gives type 1, with both flags false. The options value
     * 1984 includes bit 0x100, so loop ends up false.
     */
    public static final StickerConfig3 createDefault(int id, int startMs, int endMs, int trackPriority, int flags) {
        return StickerFactory2.createWithOptions(id, startMs, endMs, trackPriority, false, false, 1984);
    }
}
