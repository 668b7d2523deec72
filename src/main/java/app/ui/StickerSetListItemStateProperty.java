/*
 * Singleton property reference named listItemState on StickerSetContentState; get casts the
 * receiver and reads the list through ListStateExtensions.getListItems.
 */
package app.ui;

public final class StickerSetListItemStateProperty extends PropertyReference3 {
    public static final StickerSetListItemStateProperty INSTANCE = new StickerSetListItemStateProperty();

    public StickerSetListItemStateProperty() {
        super(StickerSetContentState.class, "listItemState", "getListItemState()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ListStateExtensions.getListItems((StickerSetContentState) obj);
    }
}
