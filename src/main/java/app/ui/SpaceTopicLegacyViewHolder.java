/*
 * Legacy view holder for a topic post row. For a TextFeedItem entry it sets the topic view to the
 * category text, a space and the post text, built in a SpannableStringBuilder. Other entry types
 * are ignored, as is the extra parameter.
 */
package app.ui;

import android.text.SpannableStringBuilder;
import android.view.View;

import com.bytedance.android.livesdk.chatroom.api.SpacePost;
import com.bytedance.android.livesdk.chatroom.api.SpaceTopicCategory;
import com.ss.android.ugc.tiktok.lite.R;

public final class SpaceTopicLegacyViewHolder extends SpaceCommentLegacyHolder {
    public final View itemView;
    public final ScalableTextView2 topicView;

    public SpaceTopicLegacyViewHolder(View view) {
        super(view);
        itemView = view;
        this.topicView = (ScalableTextView2) view.findViewById(R.id.qut);
    }

    @Override
    public final void bind(CommentEntry entry, ExtraParamMarker extra) {
        if (entry instanceof TextFeedItem) {
            TextFeedItem textItem = (TextFeedItem) entry;
            if (textItem != null) {
                SpacePost post = textItem.post;
                SpannableStringBuilder builder = new SpannableStringBuilder();
                SpaceTopicCategory category = post.category;
                String topicCategoryText;
                // A missing category or category text becomes an empty string while the separating
                // space is still appended, so a post "hi" with no category is shown as " hi".
                if (category == null || (topicCategoryText = category.topicCategoryText) == null) {
                    topicCategoryText = "";
                }
                builder.append(topicCategoryText);
                builder.append(" ");
                builder.append(post.text);
                topicView.setText(builder);
                return;
            }
        }
    }
}
