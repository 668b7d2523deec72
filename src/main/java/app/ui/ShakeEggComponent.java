/*
 * Share panel component that looks up a ShakeEggVM for the host activity on create. When that VM
 * has shake enabled, the component posts shake_more_contact to its view-created event and later to
 * its destroy event.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import com.ss.android.ugc.aweme.ad.feed.shakeEgg.ShakeEggVM;

public final class ShakeEggComponent extends ShareBaseFragment {
    public ShakeEggVM shakeEggVm;

    public ShakeEggComponent(SharePanelParams2 params) {
        super(params);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // With no host activity at create time, shakeEggVm stays null and both later hooks do
        // nothing.
        HostActivity value = (HostActivity) hostActivity.getValue();
        if (value != null) {
            shakeEggVm = ShakeEggVMProvider.obtain(value);
        }
    }

    @Override
    public final void onDestroy() {
        ShakeEggVM shakeEggVM = shakeEggVm;
        if (shakeEggVM != null && shakeEggVM.shakeEnabled) {
            shakeEggVM.destroyEvent.setValue("shake_more_contact");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // The view is stored even when shake is disabled or no VM exists.
        contentView = view;
        ShakeEggVM shakeEggVM = shakeEggVm;
        if (shakeEggVM != null && shakeEggVM.shakeEnabled) {
            shakeEggVM.viewCreatedEvent.setValue("shake_more_contact");
        }
    }
}
