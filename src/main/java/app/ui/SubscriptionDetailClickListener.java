/*
 * Handles a click on the subscription privilege detail page by showing a dialog with a fixed
 * string resource and then reporting a type 5 intro item click with an empty parameter map. The
 * dialog is skipped while the fragment is not added, and the report is sent either way.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.AbsPrivilegeDetailBaseFragment;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;
import com.ss.android.ugc.tiktok.lite.R;

public final class SubscriptionDetailClickListener implements View.OnClickListener {
    public final SubscriptionPrivilegeDetailFragment fragment;

    public SubscriptionDetailClickListener(SubscriptionPrivilegeDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SubscriptionPrivilegeDetailFragment subscriptionPrivilegeDetailFragment = this.fragment;
        // The string is resolved before the added check, so it is looked up even when no dialog
        // follows.
        String string = DisplayUtils3.getStringResource(R.string.pws);
        // getParentFragmentManager throws IllegalStateException for an unattached fragment; this
        // check keeps a late click from crashing.
        if (subscriptionPrivilegeDetailFragment.isAdded()) {
            DialogUtils2.show(subscriptionPrivilegeDetailFragment.getParentFragmentManager(), string);
        }
        AbsPrivilegeDetailBaseFragment absPrivilegeDetailBaseFragment = this.fragment;
        if (absPrivilegeDetailBaseFragment != null) {
            PrivilegeReportType type5 = PrivilegeReportType.of(5);
            // Same event as PrivilegeDetailClickListener2, but sent for this page's own fragment.
            absPrivilegeDetailBaseFragment.reportIntroItemClick(type5.eventName, EmptyMaps.emptyMap());
        }
    }
}
