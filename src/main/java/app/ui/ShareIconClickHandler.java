/*
 * Handles a share icon click in an upvote panel row. It logs a "click_share_button" panel button
 * event with the row's event type, entry source, item and track extra, then opens the repost share
 * with the same label.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.upvote.detail.panel.UpvotePanelListCell;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShareIconClickHandler extends FunctionReferenceBase implements Function0 {

    public ShareIconClickHandler(Object receiver) {
        super(0, receiver, UpvotePanelListCell.class, "onShareIconCLick", "onShareIconCLick()V", 0);
    }

    @Override
    public final Object invoke() {
        UpvotePanelListCell upvotePanelListCell = (UpvotePanelListCell) this.receiver;
        RepostEventTracker repostEventTracker = RepostEventTracker.INSTANCE;
        UpvotePanelListItem item = (UpvotePanelListItem) upvotePanelListCell.getItem();
        VideoItemParams params;
        String eventType;
        // The event type is null when the row has no item or no video params; tracking still goes
        // ahead.
        if (item != null && (params = item.videoItemParams) != null) {
            eventType = params.mEventType;
        } else {
            eventType = null;
        }
        RepostEventTracker.trackRepostPanelBtnClick$default(repostEventTracker, eventType,
                upvotePanelListCell.getEnterFrom(), upvotePanelListCell.getAweme(), "click_share_button", null, null,
                null, null, null, null, upvotePanelListCell.getTrackExtra(), 1008);
        // The share is shown only after the click event has been logged.
        upvotePanelListCell.showRepostShare("click_share_button");
        return Unit.INSTANCE;
    }
}
