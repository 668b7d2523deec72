/*
 * Property object bound to the showState field of a StickerEditState. Its get reads that field
 * after a cast.
 */
package app.ui;

import X._18oh;

public final class ShowStateProperty extends _18oh {
    public static final ShowStateProperty INSTANCE = new ShowStateProperty();

    public ShowStateProperty() {
        super(StickerEditState.class, "showState", "getShowState()Lcom/bytedance/als/ui/Visibility;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((StickerEditState) obj).showState;
    }
}
