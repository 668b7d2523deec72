/*
 * Singleton property reference named refreshState on StickerSetContentState; get casts the
 * receiver and returns ListStateExtensions.getRefreshState for it.
 */
package app.ui;

public final class StickerSetRefreshStateProperty extends PropertyReference3 {
    public static final StickerSetRefreshStateProperty INSTANCE = new StickerSetRefreshStateProperty();

    public StickerSetRefreshStateProperty() {
        super(StickerSetContentState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ListStateExtensions.getRefreshState((StickerSetContentState) obj);
    }
}
