/*
 * Mutable holder of sticker panel settings, created with fixed defaults. Animations, scrolling,
 * closing, tabs and search are enabled; the state is not initialized, empty or loading; and there
 * is no title, item binder or selected key.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StickerPanelState6 {
    public boolean initialized;
    public boolean animateOnShow;
    public boolean animateOnHide;
    public final boolean allowScroll;
    public final boolean allowClose;
    public final boolean showTabs;
    public StickerAdapterConfig headerConfig;
    public final StickerAdapterConfig footerConfig;
    public final Function2<? super ItemHolder<StickerItemData>, ? super Function0<Unit>, Unit> itemBinder;
    public final String title;
    public final boolean showSearch;
    public PagerConfig pagerConfig;
    public boolean isEmpty;
    public boolean isLoading;
    public String selectedKey;

    public StickerPanelState6() {
        // Delegates to the one-argument constructor, which never reads its argument, so both
        // constructors give identical state.
        this(null);
    }

    public StickerPanelState6(Object obj) {
        StickerAdapterConfig header = new StickerAdapterConfig(null, 15);
        StickerAdapterConfig footer = new StickerAdapterConfig(null, 14);
        // Mask 511 has bits 0 and 1 set, so the pager gets a column count of -1 and an indicator
        // width of 74f.
        PagerConfig pager = new PagerConfig(511);
        this.initialized = false;
        this.animateOnShow = true;
        this.animateOnHide = true;
        this.allowScroll = true;
        this.allowClose = true;
        this.showTabs = true;
        this.headerConfig = header;
        this.footerConfig = footer;
        this.itemBinder = null;
        this.title = null;
        this.showSearch = true;
        this.pagerConfig = pager;
        this.isEmpty = false;
        this.isLoading = false;
        this.selectedKey = null;
    }

}
