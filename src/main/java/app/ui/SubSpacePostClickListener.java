/*
 * Opens a post's detail through the feed view model when its full-layout row is clicked; clicks on
 * posts in preview mode do nothing.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.chatroom.api.SpacePost;

/**
 * Holds the post and the holder so that the feed view model is read when the click happens.
 */
public final class SubSpacePostClickListener implements View.OnClickListener {
    public final SpacePost post;

    public final SubSpacePostViewHolder holder;

    public SubSpacePostClickListener(SpacePost post, SubSpacePostViewHolder subSpacePostViewHolder) {
        this.post = post;
        this.holder = subSpacePostViewHolder;
    }

    @Override
    public final void onClick(View view) {
        if (!this.post.previewMode) {
            this.holder.feedVm.openPostDetail(this.post);
        }
    }
}
