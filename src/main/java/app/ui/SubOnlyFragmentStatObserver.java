/*
 * Observes statistics data for the settings fragment and returns early on null. When
 * statPlaceholder is not yet visible, it shows the placeholder, summary and detail views and sets
 * their text from SubOnlyStatisticsTextFormatter, using the fragment's isSuperFan flag. After
 * that, each non-null value is passed to trackPreviewShow together with the fragment's entrance
 * and the current user id.
 */
package app.ui;

import android.text.SpannableString;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.SubOnlyLiveSettingFragment;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.statistic.SubOnlyStatisticsEnhanceViewModel;
import com.bytedance.android.livesdk.userservice.UserService;

import webcast.api.sub.GetSubOnlyLiveStatResponse;

public final class SubOnlyFragmentStatObserver<T> implements Observer {
    public final SubOnlyLiveSettingFragment fragment;

    public SubOnlyFragmentStatObserver(SubOnlyLiveSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object stats) {
        GetSubOnlyLiveStatResponse.GetSubOnlyLiveStatData resp = (GetSubOnlyLiveStatResponse.GetSubOnlyLiveStatData) stats;
        if (resp == null) {
            return;
        }

        // The placeholder's visibility is the guard: once it is shown, later values skip the text
        // updates and only reach tracking.
        if (!ViewUtils.isVisible(this.fragment.statPlaceholder)) {
            SubOnlyLiveSettingFragment fragment = this.fragment;
            ViewUtils.setVisible(fragment.statPlaceholder);
            ViewUtils.setVisible(fragment.summaryText);
            ViewUtils.setVisible(fragment.detailText);

            // The summary is built with the fragment's context, which the detail builder below
            // does not take.
            SpannableString summary = SubOnlyStatisticsTextFormatter.buildStatSummaryWithContext(fragment.getContext(), resp, fragment.isSuperFan);
            TextView summaryView = fragment.summaryText;
            if (summaryView != null) {
                summaryView.setText(summary);
            }

            // When no detail text is produced, the detail view that was just made visible is
            // hidden again.
            SpannableString detail = SubOnlyStatisticsTextFormatter.buildStatSummary(resp, fragment.isSuperFan);
            if (detail != null) {
                TextView detailView = fragment.detailText;
                if (detailView != null) {
                    detailView.setText(detail);
                }
            } else {
                ViewUtils.setGone(fragment.detailText);
            }
        }

        // getValue initializes the lazy view model if needed; getClass serves only to throw if
        // that value is null.
        SubOnlyStatisticsEnhanceViewModel statsVM = (SubOnlyStatisticsEnhanceViewModel) this.fragment.lazyStatisticsVM.getValue();
        String entrance = this.fragment.entrance;
        // The user id goes to tracking in its string form, so an id of 12345 is sent as "12345".
        String uid = String.valueOf(UserService.getInstance().user().getCurrentUserId());
        statsVM.getClass();
        SubOnlyStatisticsEnhanceViewModel.trackPreviewShow(entrance, uid, resp);
    }
}
