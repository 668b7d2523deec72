/*
 * Maps segment selections to tabs on the sheet assem's VIP list view model: index 0 selects tab 0,
 * and any other index, such as 2, selects tab 1.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.vip.assem.SubOnlyLiveVipSheetContentAssem;

public final class SubOnlyVipSheetListener implements OnSegmentSelectedListener {
    public final SubOnlyLiveVipSheetContentAssem assem;

    public SubOnlyVipSheetListener(SubOnlyLiveVipSheetContentAssem subOnlyLiveVipSheetContentAssem) {
        this.assem = subOnlyLiveVipSheetContentAssem;
    }

    @Override
    public final void onSegmentSelected(int i, boolean z) {
        // Calls whose flag is false are ignored and leave the current tab unchanged.
        if (z) {
            if (i != 0) {
                this.assem.getSubOnlyLiveVipListVM2().setTab(1);
            } else {
                this.assem.getSubOnlyLiveVipListVM2().setTab(0);
            }
        }
    }
}
