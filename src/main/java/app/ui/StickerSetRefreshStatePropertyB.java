/*
 * Shared property reference for refreshState on StickerSetContentState, whose get delegates to
 * ListStateExtensions.getRefreshState after casting its argument.
 */
package app.ui;

public final class StickerSetRefreshStatePropertyB extends PropertyReference3 {
    public static final StickerSetRefreshStatePropertyB INSTANCE = new StickerSetRefreshStatePropertyB();

    public StickerSetRefreshStatePropertyB() {
        super(StickerSetContentState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ListStateExtensions.getRefreshState((StickerSetContentState) obj);
    }
}
