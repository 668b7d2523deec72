/*
 * Binds a poll post to a detail-screen row: quoted post text, an author line, like count and icon,
 * the poll's vote total, and whether the poll has ended. bind accepts only a PollPostItem together
 * with a PostDetailState; any other item or state leaves the views as they were. Likes go through
 * LikeClickListener2, which calls back into updateLikeState and this holder's vm field.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.livesdk.chatroom.api.SpacePoll;
import com.bytedance.android.livesdk.chatroom.api.SpacePollOption;
import com.bytedance.android.livesdk.chatroom.api.SpacePost;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.vm.SubSpaceDetailVM;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Arrays;
import java.util.List;

public final class SubSpaceDetailViewHolder extends SpaceCommentBaseHolder {
    public final View root;
    /**
     * LikeClickListener2 reads this field to send like actions, and bind reads its flag to size
     * the author view.
     */
    public final SubSpaceDetailVM vm;
    public final LiveIconView likeIcon;
    public final View resultView;
    public final ScalableTextView2 authorView;
    public final ScalableTextView2 contentView;
    public final ScalableTextView2 endedView;
    public final ScalableTextView2 likeCountView;
    public final ScalableTextView2 votesView;

    public SubSpaceDetailViewHolder(View view, SubSpaceDetailVM subSpaceDetailVM) {
        super(view);
        this.root = view;
        this.vm = subSpaceDetailVM;
        // Views are looked up once here and reused on every bind.
        this.contentView = (ScalableTextView2) view.findViewById(R.id.qut);
        this.votesView = (ScalableTextView2) view.findViewById(R.id.qs0);
        this.endedView = (ScalableTextView2) view.findViewById(R.id.qra);
        this.resultView = view.findViewById(R.id.qrb);
        this.likeIcon = (LiveIconView) view.findViewById(R.id.m4i);
        this.likeCountView = (ScalableTextView2) view.findViewById(R.id.m4w);
        this.authorView = (ScalableTextView2) view.findViewById(R.id.qux);
    }

    @Override // app.ui.SpaceCommentBaseHolder
    public final void bind(SpaceItem spaceItem, DataSource2 dataSource2) {
        Boolean bool = null;
        if (!(spaceItem instanceof PollPostItem)) {
            spaceItem = null;
        }
        PollPostItem pollPostItem = (PollPostItem) spaceItem;
        if (pollPostItem != null) {
            if (!(dataSource2 instanceof PostDetailState)) {
                dataSource2 = null;
            }
            PostDetailState postDetailState = (PostDetailState) dataSource2;
            if (postDetailState != null) {
                SpacePost spacePost = pollPostItem.post;
                String str = postDetailState.userName;
                // The post text is wrapped in double quotes, so hello becomes "hello".
                this.contentView.setText(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append('\"').append(spacePost.text).append('\"')));
                // Width limiting is applied to the author view before its text is set, passing 0
                // and the view model's flag.
                TextEllipsizer2.limitWidth(0, this.authorView, this.vm.isFlagEnabled());
                // The single placeholder of the author string resource is filled with the user
                // name taken from the state and formatted.
                this.authorView.setText(ViewUtils5.formatString(DisplayUtils3.getStringResource(R.string.xm3), Arrays.copyOf(new Object[]{UserNameFormatter.format(str)}, 1)));
                updateLikeState(spacePost.likeCount, spacePost.userLiked);
                // A new listener is attached on each bind, so a click acts on the post bound now
                // and not on one from an earlier bind.
                ViewUtils5.setClickListener(new LikeClickListener2(spacePost, this, pollPostItem), this.likeIcon);
                SpacePoll pollInfo = spacePost.pollInfo;
                // The vote total is the sum of every option's votes. It is 0 when the poll or its
                // option list is null. For example, options with 3 and 4 votes give 7.
                long j = 0;
                if (pollInfo != null) {
                    List<SpacePollOption> optionList = pollInfo.optionList;
                    if (optionList != null) {
                        for (SpacePollOption spacePollOption : optionList) {
                            j += spacePollOption.votes;
                        }
                    }
                }
                SpacePoll endPollInfo = spacePost.pollInfo;
                // When pollInfo is null, a null Boolean goes to isTrue in place of isEnd. The
                // values 0 and 8 are Android's VISIBLE and GONE, so the ended label and the result
                // view are shown or hidden together.
                if (AppThreadUtils.isTrue(endPollInfo != null ? Boolean.valueOf(endPollInfo.isEnd) : bool)) {
                    ViewUtils5.setViewVisibility(this.endedView, 0);
                    ViewUtils5.setViewVisibilityIfChanged(0, this.resultView);
                } else {
                    ViewUtils5.setViewVisibility(this.endedView, 8);
                    ViewUtils5.setViewVisibilityIfChanged(8, this.resultView);
                }
                // The plural form is chosen using the total narrowed to int, while the number
                // shown is formatted from the full long.
                this.votesView.setText(ViewUtils5.formatString(DisplayUtils3.getQuantityString2(R.plurals.o9, (int) j), Arrays.copyOf(new Object[]{AvatarImageBinderCopy.formatCount(j)}, 1)));
            }
        }
    }

    /**
     * The count and liked flag come from the caller, so the like listener can pass adjusted values
     * without changing the post itself.
     */
    public final void updateLikeState(long j, boolean z) {
        // A count of 0 or less hides the count view instead of showing 0.
        if (j > 0) {
            this.likeCountView.setText(AvatarImageBinderCopy.formatCount(j));
            ViewUtils5.setViewVisibility(this.likeCountView, 0);
        } else {
            ViewUtils5.setViewVisibility(this.likeCountView, 8);
        }
        // A relayout is requested because the count text or its visibility may have changed the
        // view's width.
        this.likeCountView.requestLayout();
        // The liked flag selects between two pairs of icon and tint attributes.
        if (z) {
            this.likeIcon.setIconAttr(R.attr.dpb);
            this.likeIcon.setIconTintAttr(R.attr.emw);
            return;
        }
        this.likeIcon.setIconAttr(R.attr.dp5);
        this.likeIcon.setIconTintAttr(R.attr.epu);
    }
}
