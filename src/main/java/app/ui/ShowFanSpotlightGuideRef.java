/*
 * Singleton property reference that reads the showFanSpotlightGuide event from
 * OriginMusicListState. It reads the field directly instead of calling the getter named in its
 * descriptor.
 */
package app.ui;

public final class ShowFanSpotlightGuideRef extends PropertyReference {
    public static final ShowFanSpotlightGuideRef INSTANCE = new ShowFanSpotlightGuideRef();

    public ShowFanSpotlightGuideRef() {
        super(OriginMusicListState.class, "showFanSpotlightGuide", "getShowFanSpotlightGuide()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // The receiver must be an OriginMusicListState, or the cast throws.
        return ((OriginMusicListState) receiver).showFanSpotlightGuide;
    }
}
