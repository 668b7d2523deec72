/*
 * Binds one poll option row in the subscription feed. Each bind sets the lettered title and
 * redraws the card with an 8dp-rounded c3z outline. It then switches between two states based on
 * the poll's vote info. Voted rows show a percentage, a bar sized to this option's share of votes
 * and a ranked voter list. Unvoted rows hide those and route row taps to a vote listener.
 * Highlighting of the viewer's pick depends on the poll still being open, and text colors depend
 * on whether it has ended. setOptionBorder rebuilds the option frame each call.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bytedance.android.livesdk.chatroom.api.SpacePoll;
import com.bytedance.android.livesdk.chatroom.api.SpacePollOption;
import com.bytedance.android.livesdk.chatroom.api.VoteInfo;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.vm.SubSpaceFeedVM;
import com.ss.android.ugc.tiktok.lite.R;

public final class SubSpaceSubscriptionFeedPollHolder extends SpaceViewHolder {
    public final SubSpaceFeedVM viewModel;
    public final View itemView;
    public final TextView percentText;
    public final TitleTextView titleView;
    public final View backgroundView;
    public final View voteInfoView;
    public final View voteProgressView;
    /**
     * Card whose rounded background is redrawn on each bind that has poll info.
     */
    public final CardView cardView;
    /**
     * Source of the ranked voter list holder; it is read only in the voted state.
     */
    public final LazyValue userRows;

    public SubSpaceSubscriptionFeedPollHolder(View root, SubSpaceFeedVM viewModel) {
        super(root);
        this.viewModel = viewModel;
        this.itemView = root;
        this.titleView = (TitleTextView) root.findViewById(R.id.qr7);
        this.percentText = (TextView) root.findViewById(R.id.qrl);
        this.voteProgressView = root.findViewById(R.id.vote_percentage);
        this.backgroundView = root.findViewById(R.id.qr4);
        this.voteInfoView = root.findViewById(R.id.itb);
        this.cardView = (CardView) root.findViewById(R.id.u6e);
        this.userRows = LazyFactory2.lazy(new LazyPollUserListFactory(this));
    }

    @Override
    public void bind(SpaceItem spaceItem, DataSource2 dataSource) {
        // Items that are not PollItem2 leave the row unchanged.
        if(spaceItem instanceof PollItem2) {
            PollItem2 item = (PollItem2)spaceItem;
            if(item == null) {
                return;
            }

            SpacePollOption option = item.option;
            // Title joins label, ". " and option text: label "C" and text "Maybe" give "C. Maybe".
            String titleText = StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append(item.label).append(". ").append(option.text));
            this.titleView.setText(titleText);
            SpacePoll poll = item.post.pollInfo;
            // Without poll info only the title updates; everything else stays as a previous bind
            // set it.
            if(poll == null) {
                return;
            }

            boolean isEnd = poll.isEnd;
            CardView cardView = this.cardView;
            // The card border comes from c3z; background and the last argument are both 0.
            int borderColor = ThemeUtils2.getColor(R.attr.c3z, this.itemView.getContext());
            float radius = ResourceUtils4.dpToPx(8.0f);
            int bgColor = 0;
            cardView.setBackground(PrivilegeExtKt.roundedBackground(radius, borderColor, bgColor, bgColor));

            VoteInfo voteInfo = poll.voteInfo;
            // No voteInfo means not voted, so results stay hidden.
            boolean isTrue = voteInfo == null ? false : ViewUtils.isTrue(voteInfo.hasVoted);
            if(isTrue) {
                // 0 is View.VISIBLE and 8 is View.GONE; results are revealed only after voting.
                ViewUtils2.setTextVisibility(this.percentText, 0);
                ViewUtils2.setVisibility(0, this.voteInfoView);
                ViewUtils2.setVisibility(0, this.voteProgressView);
                long votes = option.votes;
                long sum = 0L;
                // The total covers every option, so poll.optionList must be non-null.
                for(SpacePollOption pollOption: poll.optionList) {
                    sum = pollOption.votes + sum;
                }

                // Share of all votes cast that went to this option
                float progress = sum <= 0L ? 0f : ((float)votes) / ((float)sum);
                // Percent width exists only on ConstraintLayout params; progress 0.5 gives a
                // half-width bar.
                ViewGroup.LayoutParams layoutParams = this.voteProgressView.getLayoutParams();
                ConstraintLayoutParams layoutParams2 = layoutParams instanceof ConstraintLayoutParams ? ((ConstraintLayoutParams) layoutParams) : null;
                if(layoutParams2 != null) {
                    layoutParams2.matchConstraintPercentWidth = progress;
                }

                ViewUtils2.setLayoutParams(this.voteProgressView, layoutParams2);
                // Forces a re-measure so the reused bar picks up its new width.
                this.voteProgressView.requestLayout();
                // Truncates toward zero: 5 of 8 votes (0.625) shows 62, and a zero total shows 0.
                int percent = (int)(100.0f * progress);
                // Separator character, the percent and a percent sign.
                String percentText = StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append('\uff5c').append(percent).append('%'));
                this.percentText.setText(percentText);
                // Vote-info taps go to VoteListClickListener with this holder and the item.
                ViewUtils2.setOnClickListener(new VoteListClickListener(this, item), this.voteInfoView);

                VoteInfo voteInfo2 = poll.voteInfo;
                // Only the option whose id equals the viewer's voted option id is highlighted.
                boolean isVoted = voteInfo2 == null ? false : voteInfo2.votedOptionId == option.optionId;
                // An ended poll drops the highlight even for the chosen option.
                if(isVoted && !isEnd) {
                    View progressView = this.voteProgressView;
                    Context context = this.itemView.getContext();
                    Integer progressColor = context == null ? null : ThemeAttrResolver2.resolveColor(R.attr.enh, context);
                    progressView.setBackgroundColor(progressColor == null ? 0 : progressColor.intValue());
                    // Chosen option: enh bar at 30% alpha with a 1dp enh border; other options get
                    // an opaque c3y bar and a c3u border.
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

                // The lazy value must be a UserRankHolder or this cast fails.
                UserRankHolder userRankHolder = (UserRankHolder)this.userRows.getValue();
                userRankHolder.bindUsers(option.pollUserList);
                // Voted rows use PollVoteClickListener2, replacing any listener that an unvoted
                // bind left on this reused row.
                ViewUtils2.setOnClickListener(new PollVoteClickListener2(this, item), this.itemView);
            } else {
                ViewUtils2.setTextVisibility(this.percentText, 8);
                ViewUtils2.setVisibility(8, this.voteInfoView);
                ViewUtils2.setVisibility(8, this.voteProgressView);
                // Unvoted rows hand the poll, this holder and the item to
                // SubSpaceSubscriptionNoVoteClickListener.
                ViewUtils2.setOnClickListener(new SubSpaceSubscriptionNoVoteClickListener(poll, this, item), this.itemView);
                // A thinner 0.5dp c3u stroke for unvoted options.
                this.setOptionBorder(0.5f, R.attr.c3u);
            }

            // Starts at 0 and stays 0 if the chosen theme attribute does not resolve.
            int txtColor = 0;
            // Ended polls use epw for the text, open polls use epn.
            if(isEnd) {
                Integer endAttrColor = ThemeAttrResolver2.resolveColor(R.attr.epw, this.itemView.getContext());
                if(endAttrColor != null) {
                    txtColor = endAttrColor;
                }
            } else {
                Integer continueAttrColor = ThemeAttrResolver2.resolveColor(R.attr.epn, this.itemView.getContext());
                if(continueAttrColor != null) {
                    txtColor = continueAttrColor;
                }
            }

            // Title and percent share the color, even while the percent label is hidden.
            this.titleView.setTextColor(txtColor);
            this.percentText.setTextColor(txtColor);
        }
    }

    // Draws the rounded, transparent option frame with a themed stroke
    public void setOptionBorder(float width, int colorId) {
        // A new drawable each call keeps rows from sharing stroke state.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DpConverter.dpToPx(8));
        drawable.setColor(ColorResolver.getColor(this.itemView.getContext(), 17170445));
        // The dp width is converted by DpConverter and rounded to whole pixels.
        float dp = DpConverter.dpToPx(width);
        int borderWidth = DimenUtils3.roundToInt(dp);
        Context context = this.itemView.getContext();
        // Stays 0 when there is no context or the attribute does not resolve.
        int strokeColor = 0;
        if(context != null) {
            Integer themeColor = ThemeAttrResolver2.resolveColor(colorId, context);
            if(themeColor != null) {
                strokeColor = themeColor;
            }
        }

        drawable.setStroke(borderWidth, strokeColor);
        this.backgroundView.setBackground(drawable);
    }
}
