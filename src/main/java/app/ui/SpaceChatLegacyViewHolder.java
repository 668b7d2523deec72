/*
 * Legacy view holder for a chat post row. For a TextFeedItem entry it hides the chat view and
 * renders the post into the topic view through appendTagText, passing the chat icon file name, the
 * topic category text and the post text. Other entry types are ignored, as is the extra parameter,
 * so such rows keep whatever was bound before.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.chatroom.api.SpacePost;
import com.bytedance.android.livesdk.chatroom.api.SpaceTopicCategory;
import com.ss.android.ugc.tiktok.lite.R;

public final class SpaceChatLegacyViewHolder extends SpaceCommentLegacyHolder {
    public final View itemView;
    public final ScalableTextView2 topicView;
    public final ScalableTextView2 chatView;

    public SpaceChatLegacyViewHolder(View view) {
        super(view);
        itemView = view;
        this.topicView = (ScalableTextView2) view.findViewById(R.id.qut);
        this.chatView = (ScalableTextView2) view.findViewById(R.id.qxm);
    }

    @Override
    public final void bind(CommentEntry entry, ExtraParamMarker extra) {
        if (entry instanceof TextFeedItem) {
            TextFeedItem textItem = (TextFeedItem) entry;
            if (textItem != null) {
                ViewUtils5.setVisibility(chatView, 8);
                SpacePost post = textItem.post;
                ScalableTextView2 topicTextView = topicView;
                SpaceTopicCategory category = post.category;
                String topicCategoryText;
                // A missing category, or a category whose text is null, becomes an empty string,
                // so appendTagText always receives a non-null category text.
                if (category == null || (topicCategoryText = category.topicCategoryText) == null) {
                    topicCategoryText = "";
                }
                SpaceCommentLegacyHolder.appendTagText(topicTextView, "ttlive_sub_space_ic_chat.png", topicCategoryText, post.text);
                return;
            }
        }
    }
}
