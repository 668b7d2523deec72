/*
 * Groups a header pager adapter, a pager and a page view model, fixed at construction. Its mutable
 * fields hold a down position, a pointer id, a nullable scrolling flag and a dragged flag.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel;

public final class SeaPdpBinding {
    public final HeaderPagerAdapter2 host;
    public final PagerView3 pager;
    public final SeaPdpViewModel viewModel;
    public float downX, downY;
    public int pointerId;
    public Boolean wasScrolling;
    public boolean dragged;

    public SeaPdpBinding(HeaderPagerAdapter2 host, HeaderHost pager, SeaPdpViewModel vm) {
        this.host = host;
        this.pager = pager;
        this.viewModel = vm;
    }
}
