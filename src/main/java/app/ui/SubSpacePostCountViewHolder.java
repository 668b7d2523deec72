/*
 * Shows a post's comment and like counts as two strings, each built from a string resource with
 * the count filled in. Rows that are not post action rows are ignored.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.chatroom.api.SpacePost;
import com.ss.android.ugc.tiktok.lite.R;

public final class SubSpacePostCountViewHolder extends SpaceViewHolder {
    public final ScalableTextView2 commentCountView;
    public final View itemView;
    public final ScalableTextView2 likeCountView;

    public SubSpacePostCountViewHolder(View view) {
        super(view);
        this.itemView = view;
        this.likeCountView = (ScalableTextView2)this.itemView.findViewById(R.id.m5d);
        this.commentCountView = (ScalableTextView2)this.itemView.findViewById(R.id.e1h);
    }

    @Override
    public final void bind(PollListItem item, ExtraParamMarker extra) {
        if (item instanceof PostBottomActionItem) {
            PostBottomActionItem actionItem = (PostBottomActionItem)item;
            if (actionItem != null) {
                SpacePost post = actionItem.post;
                ScalableTextView2 textView = this.commentCountView;
                // Unlike the other post holders, a zero count is not replaced; the number is
                // always passed to the format string.
                textView.setText(DisplayUtils3.getStringFormatted(R.string.xlb, new Object[]{Long.valueOf(post.commentCount)}));
                textView = this.likeCountView;
                textView.setText(DisplayUtils3.getStringFormatted(R.string.xlc,new Object[] {Long.valueOf(post.likeCount)}));
            }
        }

    }
}
