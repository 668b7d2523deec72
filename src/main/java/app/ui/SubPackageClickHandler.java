/*
 * Tab-selection listener used by SubPackageListHolder, working with the ISubPackagePageAbility
 * from the subscription package. When a tab is selected, it passes the id of the summary at that
 * tab's position to setSourceTag and shows the tab's R.id.tzl view; when a tab is unselected, it
 * hides that view. The summaries list is the same instance the holder also gives its dialog-state
 * observer, so selection reads whatever that list holds at the time.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.chatroom.api.SubPackageSummary;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.model.ISubPackagePageAbility;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class SubPackageClickHandler implements SelectionCallback<TabLayoutItem> {
    /**
     * Null when the model has no ability scope or no ability was found; selection then only
     * toggles the indicator.
     */
    public final ISubPackagePageAbility ability;
    public final SubPackageListHolder holder;
    public final List<SubPackageSummary> summaries;

    @Override
    public void onReset() {
    }

    @Override
    public void onUnselected(TabLayoutItem tabLayoutItem) {
        // Tabs without a custom view, or without R.id.tzl inside it, are left alone.
        View customView = tabLayoutItem.customView;
        if (customView != null) {
            View findViewById = customView.findViewById(R.id.tzl);
            if (findViewById != null) {
                LiveUtilsKt.setGone(findViewById);
            }
        }
    }

    @Override
    public void onSelected(TabLayoutItem tabLayoutItem) {
        ISubPackagePageAbility iSubPackagePageAbility = this.ability;
        if (iSubPackagePageAbility != null) {
            // Position i maps to summaries entry i; for example, selecting the first tab (position
            // 0) sends the first summary's id as the source tag.
            iSubPackagePageAbility.setSourceTag(ListProtector.get(this.summaries, tabLayoutItem.position).id);
        }
        View customView = tabLayoutItem.customView;
        if (customView != null) {
            View findViewById = customView.findViewById(R.id.tzl);
            if (findViewById != null) {
                LiveUtilsKt.setVisible(findViewById);
            }
        }
    }

    public SubPackageClickHandler(ISubPackagePageAbility iSubPackagePageAbility, List<SubPackageSummary> list, SubPackageListHolder subPackageListHolder) {
        this.ability = iSubPackagePageAbility;
        this.summaries = list;
        this.holder = subPackageListHolder;
    }
}
