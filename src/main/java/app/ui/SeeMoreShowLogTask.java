/*
 * Callable that reports a "see_more_show_1" event for a video description, running between
 * TraceLogger begin and end calls that share one label. It gathers enter_from, aweme_type,
 * group_id, the view model's two UI types and the remaining word count into a ParamsBuilder. For
 * photo items it first lets VideoDescVM.appendExtraParams add its fields, then sends everything
 * through EventTracker43.trackEventAll and returns Unit.INSTANCE.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.desc.VideoDescVM;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SeeMoreShowLogTask<T> implements Callable {
    public final VideoItemParams params;
    /**
     * Sent under the key remain_word_count_without_hashtag.
     */
    public final int remainWordCount;
    public final VideoDescVM vm;

    public SeeMoreShowLogTask(VideoItemParams videoItemParams, VideoDescVM videoDescVM, int i) {
        this.params = videoItemParams;
        this.vm = videoDescVM;
        this.remainWordCount = i;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        TraceLogger.begin("VideoDescVM@4a37.logSeeMoreShowEvent$1");
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.param("enter_from", this.params.mEventType);
        paramsBuilder.putInt(this.params.getAweme().getAwemeType(), "aweme_type");
        String aid = this.params.getAweme().getAid();
        // A null aid is sent as an empty string, so group_id is always present.
        paramsBuilder.param("group_id", aid == null ? "" : aid);
        paramsBuilder.param("ui_type", this.vm.getUiType());
        paramsBuilder.param("ui_type_v1", this.vm.getUiTypeV1());
        paramsBuilder.putInt(this.remainWordCount, "remain_word_count_without_hashtag");
        VideoItemParams videoItemParams = this.params;
        VideoDescVM videoDescVM = this.vm;
        if (PhotoCheck.isPhoto(videoItemParams.getAweme())) {
            VideoDescVM.appendExtraParams(videoDescVM, paramsBuilder, 0, videoItemParams.getAweme(), 2);
        }
        EventTracker43.trackEventAll("see_more_show_1", paramsBuilder.params);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("VideoDescVM@4a37.logSeeMoreShowEvent$1");
        return unit;
    }
}
