/*
 * Fills a post's count row. When it receives a PostItem, it formats the post's comment count and
 * like count into two string resources and sets them on their text views. Any other entry type
 * leaves the row as it was.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.chatroom.api.SpacePost;
import com.ss.android.ugc.tiktok.lite.R;

public final class SpacePostCountViewHolder extends SpaceCommentLegacyHolder {
    public final View rootView;
    public final TitleTextView likeCountText;
    public final TitleTextView commentCountText;

    public SpacePostCountViewHolder(View root) {
        super(root);
        this.rootView = root;
        this.likeCountText = (TitleTextView) this.rootView.findViewById(R.id.m5d);
        this.commentCountText = (TitleTextView) this.rootView.findViewById(R.id.e1h);
    }

    @Override
    public final void bind(SpaceFeedItem entry, DataSource2 o) {
        if (entry instanceof PostItem) {
            PostItem entryPostItem = (PostItem) entry;
            if (entry != null) {
                SpacePost item = entryPostItem.post;

                // Zero gets no special text here. The raw count is the format argument, so 0 is
                // formatted like any other number, unlike the action row holder, which shows a
                // fixed label instead.
                String commentString = ResourceUtils4.getStringFormatted(R.string.xlb, item.commentCount);
                this.commentCountText.setText(commentString);

                String likeString = ResourceUtils4.getStringFormatted(R.string.xlc, item.likeCount);
                this.likeCountText.setText(likeString);
            }
        }
    }
}
