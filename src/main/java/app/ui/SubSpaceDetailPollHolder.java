/*
 * Binds one poll option row on the detail screen. The row shows the option's lettered title. If
 * the poll's vote info says the viewer has voted, it also shows a percentage label, a bar sized to
 * this option's share of votes and a voter avatar row. Otherwise those views are hidden and
 * tapping the row goes to a vote listener. Border and bar colors mark the viewer's own pick only
 * while the poll is open. setOptionBorder builds a fresh frame drawable on every call, so each
 * bind replaces the previous styling.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.android.livesdk.chatroom.api.SpacePoll;
import com.bytedance.android.livesdk.chatroom.api.SpacePollOption;
import com.bytedance.android.livesdk.chatroom.api.VoteInfo;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.vm.SubSpaceDetailVM;
import com.ss.android.ugc.tiktok.lite.R;

public final class SubSpaceDetailPollHolder extends SpaceCommentLegacyHolder {
    public final SubSpaceDetailVM viewModel;
    public final View itemView;
    public final TextView percentText;
    public final TitleTextView titleView;
    public final View backgroundView;
    public final View voteInfoView;
    public final View voteProgressView;
    /**
     * Source of the avatar-row holder; it is read only in the voted branch of bind.
     */
    public final LazyValue userRows;

    public SubSpaceDetailPollHolder(View root, SubSpaceDetailVM viewModel) {
        super(root);
        this.viewModel = viewModel;
        this.itemView = root;
        this.titleView = (TitleTextView) root.findViewById(R.id.qr7);
        this.percentText = (TextView) root.findViewById(R.id.qrl);
        this.voteProgressView = root.findViewById(R.id.vote_percentage);
        this.backgroundView = root.findViewById(R.id.qr4);
        this.voteInfoView = root.findViewById(R.id.itb);
        this.userRows = LazyFactory2.lazy(new LazyPollAdapterFactory(this));
    }

    @Override
    public void bind(CommentEntry entry, DataSource2 dataSource) {
        // Entries of any other type are ignored, leaving the row as an earlier bind left it.
        if(entry instanceof PollOptionItem) {
            PollOptionItem item = (PollOptionItem)entry;
            if(item == null) {
                return;
            }

            SpacePollOption option = item.option;
            // Title is the label, a period and a space, then the option text: label "A" and text
            // "Yes" give "A. Yes".
            String text = StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append(item.label).append(". ").append(option.text));
            this.titleView.setText(text);
            SpacePoll poll = item.post.pollInfo;
            // Without poll info only the title is refreshed; visibility, colors and listeners keep
            // whatever an earlier bind set.
            if(poll == null) {
                return;
            }

            boolean isEnd = poll.isEnd;
            VoteInfo voteInfo = poll.voteInfo;
            // A missing voteInfo counts as not voted, so results stay hidden.
            boolean isTrue = voteInfo == null ? false : ViewUtils.isTrue(Boolean.valueOf(voteInfo.hasVoted));
            if(isTrue) {
                // 0 is View.VISIBLE and 8 is View.GONE; results appear only after the viewer has
                // voted.
                ViewUtils2.setTextVisibility(this.percentText, 0);
                ViewUtils2.setVisibility(0, this.voteInfoView);
                ViewUtils2.setVisibility(0, this.voteProgressView);
                long votes = option.votes;
                long sum = 0L;
                // The total sums every option's votes, so poll.optionList must be non-null here.
                for(SpacePollOption pollOption: poll.optionList) {
                    sum = pollOption.votes + sum;
                }

                // Share of all votes cast that went to this option
                float progress = sum <= 0L ? 0f : ((float)votes) / ((float)sum);
                // The bar width is a fraction of its constraint parent, so progress 0.25 draws a
                // quarter-width bar; only ConstraintLayout params carry that percent.
                ViewGroup.LayoutParams layoutParams = this.voteProgressView.getLayoutParams();
                ConstraintLayoutParams constraintLayout = layoutParams instanceof ConstraintLayoutParams ? ((ConstraintLayoutParams) layoutParams) : null;
                if(constraintLayout != null) {
                    constraintLayout.matchConstraintPercentWidth = progress;
                }
                ViewUtils2.setLayoutParams(this.voteProgressView, constraintLayout);
                // requestLayout makes the new percent width take effect on a reused view.
                this.voteProgressView.requestLayout();
                // Truncates toward zero: 3 of 12 votes gives 25, and 2 of 3 votes (0.666…) gives
                // 66, so the shown percentages can sum to less than 100.
                int percent = (int)(100.0f * progress);
                // Text is a separator character, then the integer percent and a percent sign.
                String percentText = StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append('\uff5c').append(percent).append('%'));
                this.percentText.setText(percentText);
                // The vote-info area gets its own listener, built from this holder and the item.
                ViewUtils2.setOnClickListener(new DetailVoteListClickListener(this, item), this.voteInfoView);

                VoteInfo voteInfoVoted = poll.voteInfo;
                // Only the option whose id equals the viewer's recorded choice is highlighted.
                boolean isVoted = voteInfoVoted == null ? false : voteInfoVoted.votedOptionId == option.optionId;
                // Once the poll has ended, even the chosen option uses the plain c3y bar and c3u
                // border.
                if(isVoted && !isEnd) {
                    View progressView = this.voteProgressView;
                    Context context = this.itemView.getContext();
                    Integer progressColor = context == null ? null : ThemeAttrResolver2.resolveColor(R.attr.enh, context);
                    progressView.setBackgroundColor(progressColor == null ? 0 : progressColor.intValue());
                    // Chosen option: enh-colored bar at 30% alpha and a 1dp enh border.
                    ViewUtils2.setAlpha(this.voteProgressView, 0.3f);
                    this.setOptionBorder(1.0f, R.attr.enh);
                } else {
                    View progressView = this.voteProgressView;
                    Context context2 = this.itemView.getContext();
                    Integer progressColor = context2 == null ? null : ThemeAttrResolver2.resolveColor(R.attr.c3y, context2);
                    progressView.setBackgroundColor(progressColor == null ? 0 : progressColor.intValue());
                    ViewUtils2.setAlpha(this.voteProgressView, 1.0f);
                    this.setOptionBorder(1.0f, R.attr.c3u);
                }

                // The lazy value must be a UserAvatarRowHolder or this cast fails.
                UserAvatarRowHolder avatarHolder = (UserAvatarRowHolder)this.userRows.getValue();
                avatarHolder.bindUsers(option.pollUserList);
                // A no-op listener replaces any vote listener that an earlier unvoted bind put on
                // this reused row.
                ViewUtils2.setOnClickListener(NoOpClickListenerA3.instance, this.itemView);
            } else {
                ViewUtils2.setTextVisibility(this.percentText, 8);
                ViewUtils2.setVisibility(8, this.voteInfoView);
                ViewUtils2.setVisibility(8, this.voteProgressView);
                // Not yet voted: tapping anywhere on the row hands the poll, this holder and the
                // item to DetailNoVoteClickListener.
                ViewUtils2.setOnClickListener(new DetailNoVoteClickListener(poll, this, item), this.itemView);
                // A thinner 0.5dp stroke marks rows that have not been voted in.
                this.setOptionBorder(0.5f, R.attr.c3u);
            }

            int tipColor;
            // Ended polls use epw for the text and open polls use epn; an unresolved attribute
            // falls back to 0.
            if(isEnd) {
                Integer endColor = ThemeAttrResolver2.resolveColor(R.attr.epw, this.itemView.getContext());
                tipColor = endColor == null ? 0 : endColor.intValue();
            } else {
                Integer voteColor = ThemeAttrResolver2.resolveColor(R.attr.epn, this.itemView.getContext());
                tipColor = voteColor == null ? 0 : voteColor.intValue();
            }

            // Title and percent share one color, even when the percent label is hidden.
            this.titleView.setTextColor(tipColor);
            this.percentText.setTextColor(tipColor);
        }
    }

    // Draws the rounded, transparent option frame with a themed stroke
    public void setOptionBorder(float width, int colorId) {
        // A new drawable on each call keeps one row's stroke from changing another's.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DpConverter.dpToPx(8));
        drawable.setColor(ColorResolver.getColor(this.itemView.getContext(), 17170445));
        // Width is in dp; it goes through DpConverter and is rounded to a whole-pixel stroke
        // width.
        float dp = DpConverter.dpToPx(width);
        int borderWidth = DimenUtils3.roundToInt(dp);
        Context context = this.itemView.getContext();
        // A null context or an unresolved attribute gives stroke color 0.
        Integer themeColor = context == null ? null : ThemeAttrResolver2.resolveColor(colorId, context);
        drawable.setStroke(borderWidth, themeColor == null ? 0 : themeColor.intValue());
        this.backgroundView.setBackground(drawable);
    }
}
