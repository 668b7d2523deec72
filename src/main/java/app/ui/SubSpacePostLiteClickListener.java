/*
 * Opens a post's detail through the lite feed view model when its row is clicked; clicks on posts
 * in preview mode are ignored.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.chatroom.api.SpacePost;

/**
 * Holds the post and the lite holder so that the feed view model is read when the click happens.
 */
public final class SubSpacePostLiteClickListener implements View.OnClickListener {
    public final SpacePost post;

    public final SubSpacePostLiteViewHolder holder;

    public SubSpacePostLiteClickListener(SpacePost post, SubSpacePostLiteViewHolder subSpacePostLiteViewHolder) {
        this.post = post;
        this.holder = subSpacePostLiteViewHolder;
    }

    @Override
    public final void onClick(View view) {
        if (!this.post.previewMode) {
            this.holder.feedVm.openPostDetail(this.post);
        }
    }
}
