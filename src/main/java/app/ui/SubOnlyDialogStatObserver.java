/*
 * Observes statistics data for the dialog and ignores null values. When the banner is not yet
 * visible, it reveals the banner, title and detail views and fills them with text from
 * SubOnlyStatisticsTextFormatter, built with the dialog's isSuperFan flag. Every non-null value is
 * then reported through trackPreviewShow, whatever the banner's state.
 */
package app.ui;

import android.text.SpannableString;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.SubOnlyLiveSettingDialogNew;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.statistic.SubOnlyStatisticsEnhanceViewModel;
import com.bytedance.android.livesdk.userservice.UserService;

import webcast.api.sub.GetSubOnlyLiveStatResponse;

public final class SubOnlyDialogStatObserver<T> implements Observer {
    public final SubOnlyLiveSettingDialogNew dialog;

    public SubOnlyDialogStatObserver(SubOnlyLiveSettingDialogNew dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onChanged(Object stats) {
        GetSubOnlyLiveStatResponse.GetSubOnlyLiveStatData resp = (GetSubOnlyLiveStatResponse.GetSubOnlyLiveStatData) stats;
        if (resp == null) {
            return;
        }

        // Visibility acts as a guard: once the banner is showing, later values leave the texts
        // unchanged and only reach tracking.
        if (!ViewUtils.isVisible(this.dialog.bannerLayout)) {
            SubOnlyLiveSettingDialogNew dialog = this.dialog;
            ViewUtils.setVisible(dialog.bannerLayout);
            ViewUtils.setVisible(dialog.bannerTitle);
            ViewUtils.setVisible(dialog.bannerDetail);

            // The summary uses the dialog's context; the detail below is built without it.
            SpannableString summary = SubOnlyStatisticsTextFormatter.buildStatSummaryWithContext(dialog.getContext(), resp, dialog.isSuperFan);
            TextView summaryView = dialog.bannerTitle;
            if (summaryView != null) {
                summaryView.setText(summary);
            }

            // A null detail hides the detail view that was just made visible; otherwise its text
            // is set.
            SpannableString detail = SubOnlyStatisticsTextFormatter.buildStatSummary(resp, dialog.isSuperFan);
            if (detail != null) {
                TextView detailView = dialog.bannerDetail;
                if (detailView != null) {
                    detailView.setText(detail);
                }
            } else {
                ViewUtils.setGone(dialog.bannerDetail);
            }
        }

        // getValue forces the lazy view model; the getClass call only makes a null value throw
        // before the static tracking call.
        SubOnlyStatisticsEnhanceViewModel statsVM = (SubOnlyStatisticsEnhanceViewModel) this.dialog.statisticsViewModelLazy.getValue();
        String entrance = this.dialog.showEntrance;
        // The current user id is passed to tracking as its string form, for example 12345 becomes
        // "12345".
        String uid = String.valueOf(UserService.getInstance().user().getCurrentUserId());
        statsVM.getClass();
        SubOnlyStatisticsEnhanceViewModel.trackPreviewShow(entrance, uid, resp);
    }
}
