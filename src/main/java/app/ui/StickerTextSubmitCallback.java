/*
 * Logs a repost panel message event when a submission comes from the panel input, and picks the
 * kind from the second argument. True logs a "sticker" message that carries the submitted text;
 * false logs a "text" message without it. Both events carry the entry source, id, user and item
 * captured at construction, along with the current row's upvote.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteStruct;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.upvote.detail.panel.UpvotePanelListCell;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StickerTextSubmitCallback extends LambdaBase implements Function2 {
    public final Aweme aweme;
    public final UpvotePanelListCell cell;
    public final String enterFrom;
    public final String id;
    public final User user;

    /**
     * These values are fixed when the callback is built. The row's upvote is read again on each
     * call, so it matches the cell's item at submit time.
     */
    public StickerTextSubmitCallback(String str, String str2, User user2, Aweme aweme2, UpvotePanelListCell upvotePanelListCell) {
        super(2);
        this.enterFrom = str;
        this.id = str2;
        this.user = user2;
        this.aweme = aweme2;
        this.cell = upvotePanelListCell;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is the submitted text. It is read only in the sticker case, where
        // toString needs it to be non-null.
        CharSequence charSequence = (CharSequence) obj;
        // Stays null so that the event carries no upvote when the cell has no item.
        UpvoteStruct upvoteStruct = null;
        if (((Boolean) obj2).booleanValue()) {
            RepostEventTracker repostEventTracker = RepostEventTracker.INSTANCE;
            String str = this.enterFrom;
            String str2 = this.id;
            User user2 = this.user;
            Aweme aweme2 = this.aweme;
            UpvotePanelListItem upvotePanelListItem = (UpvotePanelListItem) this.cell.getItem();
            RepostEventTracker.trackRepostPanelMessage$default(repostEventTracker, str, str2, "sticker", user2, aweme2, upvotePanelListItem != null ? upvotePanelListItem.upvote : upvoteStruct, charSequence.toString(), 384);
        } else {
            RepostEventTracker repostEventTracker2 = RepostEventTracker.INSTANCE;
            String str3 = this.enterFrom;
            String str4 = this.id;
            User user3 = this.user;
            Aweme aweme3 = this.aweme;
            UpvotePanelListItem upvotePanelListItem2 = (UpvotePanelListItem) this.cell.getItem();
            // In the plain text case the submitted text is not sent; null is passed in its place.
            RepostEventTracker.trackRepostPanelMessage$default(repostEventTracker2, str3, str4, "text", user3, aweme3, upvotePanelListItem2 != null ? upvotePanelListItem2.upvote : upvoteStruct, null, 448);
        }
        return Unit.INSTANCE;
    }
}
