/*
 * Exposes one AimojiPanelOpenCallback, created with this holder, as its store.
 */
package app.ui;

public final class StateHolder3 extends BaseBinder3 {
    public final AimojiPanelOpenCallback store = new AimojiPanelOpenCallback();

    @Override
    public final ClickListener12 getStore() {
        return this.store;
    }
}
