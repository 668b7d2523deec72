/*
 * Property reference that reads searchBoxAlpha from an AssemEventHolder; the property name and
 * getter signature are handed to the base class. get casts its argument, so other types throw
 * ClassCastException.
 */
package app.ui;

import X._18oh;

public final class SearchBoxAlphaProperty extends _18oh {
    public static final SearchBoxAlphaProperty INSTANCE = new SearchBoxAlphaProperty();

    public SearchBoxAlphaProperty() {
        super(AssemEventHolder.class, "searchBoxAlpha", "getSearchBoxAlpha()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AssemEventHolder) obj).searchBoxAlpha;
    }
}
