/*
 * Shared property reference that returns the searchStickerPanelChangeEvent field of an
 * AssemEventHolder; the signature string names its getter and return type, and get casts its
 * receiver, so other types throw.
 */
package app.ui;

public final class SearchPanelChangeEventAccessor extends _18oh {
    public static final SearchPanelChangeEventAccessor INSTANCE = new SearchPanelChangeEventAccessor();

    public SearchPanelChangeEventAccessor() {
        super(AssemEventHolder.class, "searchStickerPanelChangeEvent", "getSearchStickerPanelChangeEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((AssemEventHolder) receiver).searchStickerPanelChangeEvent;
    }
}
