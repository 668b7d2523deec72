/*
 * Mutable property reference to showOrHide in Video2StickerPreviewMaskState, so callers can both
 * read and replace the Pair through one shared INSTANCE.
 */
package app.ui;

import kotlin.Pair;

public final class ShowOrHideProperty extends MutablePropertyRef {
    public static final ShowOrHideProperty INSTANCE = new ShowOrHideProperty();
    public ShowOrHideProperty() {
        super(
                Video2StickerPreviewMaskState.class,
                "showOrHide",
                "getShowOrHide()Lkotlin/Pair;",
                0
        );
    }
    @Override
    public final Object get(Object maskState) {
        return ((Video2StickerPreviewMaskState) maskState).showOrHide;
    }
    /**
     * Casts the value to Pair before storing it, so a value of another type throws
     * ClassCastException and leaves the field unchanged.
     */
    @Override
    public final void set(Object maskState, Object value) {
        ((Video2StickerPreviewMaskState) maskState).showOrHide = (Pair) value;
    }
}
