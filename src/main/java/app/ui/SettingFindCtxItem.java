/*
 * Settings switch row for a privacy option. It builds its display parameters from a shared view
 * model and two page strings, and opens an authorization dialog when clicked. Subscriptions
 * gathered in the disposable bag are cleared on each click and when the view detaches.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.setting.page.BasePage;
import com.ss.android.ugc.aweme.setting.unit.privacy.FindCtxViewModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class SettingFindCtxItem extends ItemSwitchUnit implements View.OnClickListener {
    public final DisposableBag disposables = new DisposableBag();
    public final BasePage page;

    public SettingFindCtxItem(BasePage basePage) {
        super(null);
        this.page = basePage;
    }

    @Override
    public final AdAuthParams createAuthParams() {
        boolean z;
        FindCtxViewModel findCtxViewModel = AuthHelper.viewModel;
        boolean z2 = false;
        // The switch reads as on only when a view model exists and its contact flag is set; a null
        // view model means off.
        if (findCtxViewModel != null && findCtxViewModel.contactEnabled) {
            z = true;
        } else {
            z = false;
        }
        String string = this.page.getString(R.string.l2u);
        String string2 = this.page.getString(R.string.l2t);
        return new AdAuthParams(z, string, this, z2, null, this, null, string2, false, false, false, null, 129976);
    }

    @Override
    public final void onViewDetachedFromWindow() {
        this.disposables.dispose();
    }

    @Override
    public final void onClick(View view) {
        // Disposing first cancels subscriptions from any earlier click before the new dialog is
        // shown.
        this.disposables.dispose();
        HostActivity requireActivity = this.page.requireActivity();
        BasePage basePage = this.page;
        boolean z = ((AdAuthParams) getItem()).atEmoteList;
        AuthHelper.showDialog(requireActivity, basePage, z);
    }
}
