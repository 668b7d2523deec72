/*
 * Handles the statistics response for the sub-only live settings view model by unwrapping
 * BaseResponse.data as GetSubOnlyLiveStatData and posting it to liveData. Data with a negative
 * titleType or descriptionType is dropped, so observers keep their previous value.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.statistic.SubOnlyStatisticsEnhanceViewModel;

import webcast.api.sub.GetSubOnlyLiveStatResponse;

public final class SubOnlyStatisticsConsumer<T> implements Consumer2 {
    public final SubOnlyStatisticsEnhanceViewModel viewModel;

    public SubOnlyStatisticsConsumer(SubOnlyStatisticsEnhanceViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("SubOnlyStatisticsEnhanceViewModel@b708.requestFeedbackPart$1");
        Object obj = ((BaseResponse) o).data;
        GetSubOnlyLiveStatResponse.GetSubOnlyLiveStatData getSubOnlyLiveStatData = (GetSubOnlyLiveStatResponse.GetSubOnlyLiveStatData) obj;
        // Both type fields must be zero or more; for example, titleType 2 with descriptionType -1
        // is ignored.
        if (getSubOnlyLiveStatData.titleType >= 0 && getSubOnlyLiveStatData.descriptionType >= 0) {
            viewModel.liveData.setValue(getSubOnlyLiveStatData);
        }
        TraceLogger.end("SubOnlyStatisticsEnhanceViewModel@b708.requestFeedbackPart$1");
    }
}
