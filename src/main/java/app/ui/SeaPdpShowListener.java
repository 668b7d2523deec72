/*
 * On show, marks the header adapter as shown and, when a view model is attached, marks it as shown
 * too. Both flags are only set to true here.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel;

public final class SeaPdpShowListener implements ShowCallback4 {
    public final HeaderPagerAdapter2 host;

    public SeaPdpShowListener(HeaderPagerAdapter2 host) {
        this.host = host;
    }

    @Override
    public final void onShow() {
        HeaderPagerAdapter2 instance = this.host;
        instance.shown = true;
        SeaPdpViewModel vm = instance.viewModel;
        if (vm != null) {
            vm.shown = true;
        }
    }
}
