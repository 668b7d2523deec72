/*
 * Mutable config handed to the skin assem, holding search params, a view, a layout mode and an
 * optional height provider; both constructors leave anchorView and extraSpace null.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class SkinConfig implements MarkerInterfaceA {
    public SearchParams2 searchParams;
    public final View anchorView;
    public Function0<Integer> heightProvider;
    public final EcSearchPageHost extraSpace;
    public View view;
    public LayoutMode6 layoutMode;

    public SkinConfig(){
        this((SearchParams2)null, (View)null, (LayoutMode6)null, 63);
    }

    public SkinConfig(SearchParams2 searchParams,
                      View view,
                      LayoutMode6 layoutMode,
                      int flags) {
        // Each flag bit swaps one argument for its default: 0x20 forces NORMAL, 2 nulls
        // searchParams, 0x10 nulls view; 63 has all three bits, so every argument is ignored.
        LayoutMode6 _layoutMode = (flags & 0x20) != 0 ? LayoutMode6.NORMAL : layoutMode;
        SearchParams2 _searchParams = (flags & 2) != 0 ? ((SearchParams2)null) : searchParams;
        View _view = (flags & 0x10) != 0 ? ((View)null) : view;
        this.anchorView = null;
        this.searchParams = _searchParams;
        this.heightProvider = null;
        this.extraSpace = null;
        this.view = _view;
        this.layoutMode = _layoutMode;
    }
}
