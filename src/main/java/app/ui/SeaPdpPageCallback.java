/*
 * Pager callback for a header adapter. A reset clears the view model's image load monitor when
 * both exist, and a selection moves the adapter's pager to that position with false as the second
 * argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel;

public final class SeaPdpPageCallback implements PageSelectListener3 {
    public final HeaderPagerAdapter2 host;

    public SeaPdpPageCallback(HeaderPagerAdapter2 host) {
        this.host = host;
    }

    @Override
    public final void onPageReset() {
        SeaPdpViewModel vm = host.viewModel;
        if (vm != null) {
            ImageLoadMonitor monitor = vm.getImageLoadMonitor();
            if (monitor != null) {
                monitor.reset();
            }
        }
    }

    @Override
    public final void onPageSelected(int position) {
        host.pager.setCurrentItem(position, false);
    }
}
