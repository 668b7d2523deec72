/*
 * Binds one poll option row in the feed. Each bind sets the lettered title and redraws the card
 * behind the row with an 8dp-rounded c3z outline. Voted rows show a percentage label, a bar sized
 * to this option's share of votes and voter avatars. Unvoted rows hide those views and send row
 * taps to a vote listener. The viewer's pick is highlighted only while the poll is open, and the
 * text color follows whether the poll has ended. setOptionBorder rebuilds the option frame on each
 * call, so every bind fully replaces the last styling.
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
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.feed.vm.SubSpaceFeedVM;
import com.ss.android.ugc.tiktok.lite.R;

public final class SubSpaceFeedPollHolder extends SpaceCommentLegacyHolder {
    public final SubSpaceFeedVM viewModel;
    public final View itemView;
    public final TextView percentText;
    public final TitleTextView titleView;
    public final View backgroundView;
    public final View voteInfoView;
    public final View voteProgressView;
    /**
     * Card whose background is redrawn on every bind that reaches the poll.
     */
    public final CardView cardView;
    /**
     * Source of the avatar-row holder; it is read only when the viewer has voted.
     */
    public final LazyValue userRows;

    public SubSpaceFeedPollHolder(View root, SubSpaceFeedVM viewModel) {
        super(root);
        this.viewModel = viewModel;
        this.itemView = root;
        this.titleView = (TitleTextView) root.findViewById(R.id.qr7);
        this.percentText = (TextView) root.findViewById(R.id.qrl);
        this.voteProgressView = root.findViewById(R.id.vote_percentage);
        this.backgroundView = root.findViewById(R.id.qr4);
        this.voteInfoView = root.findViewById(R.id.itb);
        this.cardView = (CardView) root.findViewById(R.id.u6e);
        this.userRows = LazyFactory2.lazy(new LazyPollAdapterFactoryAlt(this));
    }

    @Override
    public void bind(CommentEntry entry, DataSource2 dataSource) {
        // Entries of other types leave the row untouched.
        if(entry instanceof PollOptionItem) {
            PollOptionItem entryAlt = (PollOptionItem)entry;
            if(entryAlt == null) {
                return;
            }

            SpacePollOption option = entryAlt.option;
            // Title is the label, ". " and the option text, e.g. label "B" with text "No" gives
            // "B. No".
            String text = StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append(entryAlt.label).append(". ").append(option.text));
            this.titleView.setText(text);
            SpacePoll poll = entryAlt.post.pollInfo;
            // With no poll info only the title changes; card, colors and listeners stay as an
            // earlier bind set them.
            if(poll == null) {
                return;
            }

            boolean isEnd = poll.isEnd;
            CardView cardView = this.cardView;
            // The outline comes from c3z; both fill arguments are 0.
            int outline = ThemeUtils2.getColor(R.attr.c3z, this.itemView.getContext());
            float radius = ResourceUtils4.dpToPx(8.0f);
            int fill = 0;
            cardView.setBackground(PGCPrivilegeExtKt.roundedBackground(radius, outline, fill, fill));

            VoteInfo voteInfo = poll.voteInfo;
            // A missing voteInfo counts as not voted.
            boolean isTrue = voteInfo == null ? false : ViewUtils.isTrue(voteInfo.hasVoted);
            if(isTrue) {
                // 0 is View.VISIBLE and 8 is View.GONE; the results views appear only once the
                // viewer has voted.
                ViewUtils2.setTextVisibility(this.percentText, 0);
                ViewUtils2.setVisibility(0, this.voteInfoView);
                ViewUtils2.setVisibility(0, this.voteProgressView);
                long votes = option.votes;
                long sum = 0L;
                // Sums votes across every option, so poll.optionList must be non-null.
                for(SpacePollOption pollOption: poll.optionList) {
                    sum = pollOption.votes + sum;
                }

                // Share of all votes cast that went to this option
                float progress = sum <= 0L ? 0f : ((float)votes) / ((float)sum);
                // Only ConstraintLayout params take the percent width; progress 0.4 draws a bar
                // 40% of its constraint width.
                ViewGroup.LayoutParams layoutParams = this.voteProgressView.getLayoutParams();
                ConstraintLayoutParams constraintLayout = layoutParams instanceof ConstraintLayoutParams ? ((ConstraintLayoutParams) layoutParams) : null;
                if(constraintLayout != null) {
                    constraintLayout.matchConstraintPercentWidth = progress;
                }
                ViewUtils2.setLayoutParams(this.voteProgressView, constraintLayout);
                // Re-measures the reused bar so the new width shows.
                this.voteProgressView.requestLayout();
                // Truncates: 1 of 3 votes (0.333…) gives 33, and a zero total gives 0.
                int percent = (int)(100f * progress);
                // A separator character, the percent, then a percent sign.
                String percentText = StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append('\uff5c').append(percent).append('%'));
                this.percentText.setText(percentText);
                // Taps on the vote-info area go to FeedVoteListClickListener with this holder and
                // the entry.
                ViewUtils2.setOnClickListener(new FeedVoteListClickListener(this, entryAlt), this.voteInfoView);

                VoteInfo voteInfoVoted = poll.voteInfo;
                // The highlight needs the viewer's voted option id to equal this option's id.
                boolean isVoted = voteInfoVoted == null ? false : voteInfoVoted.votedOptionId == option.optionId;
                // After the poll ends, the chosen option loses its highlight.
                if(isVoted && !isEnd) {
                    View progressView = this.voteProgressView;
                    Context context = this.itemView.getContext();
                    Integer progressColor = context == null ? null : ThemeAttrResolver2.resolveColor(R.attr.enh, context);
                    progressView.setBackgroundColor(progressColor == null ? 0 : progressColor.intValue());
                    // Chosen option: enh bar at 30% alpha and a 1dp enh border; others get an
                    // opaque c3y bar and a c3u border.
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

                // The lazy value must be a UserAvatarRowHolder or the cast fails.
                UserAvatarRowHolder avatarHolder = (UserAvatarRowHolder)this.userRows.getValue();
                avatarHolder.bindUsers(option.pollUserList);
                // Voted rows stay tappable, through FeedPollVoteClickListener, which replaces any
                // listener from an earlier unvoted bind.
                ViewUtils2.setOnClickListener(new FeedPollVoteClickListener(this, entryAlt), this.itemView);
            } else {
                ViewUtils2.setTextVisibility(this.percentText, 8);
                ViewUtils2.setVisibility(8, this.voteInfoView);
                ViewUtils2.setVisibility(8, this.voteProgressView);
                // Unvoted rows pass the poll, this holder and the entry to
                // SubSpaceFeedNoVoteClickListener.
                ViewUtils2.setOnClickListener(new SubSpaceFeedNoVoteClickListener(poll, this, entryAlt), this.itemView);
                // A 0.5dp c3u stroke marks options that have not been voted in.
                this.setOptionBorder(0.5f, R.attr.c3u);
            }

            int tipColor;
            // Text uses epw once the poll has ended and epn while it is open; 0 if unresolved.
            if(isEnd) {
                Integer endColor = ThemeAttrResolver2.resolveColor(R.attr.epw, this.itemView.getContext());
                tipColor = endColor == null ? 0 : endColor.intValue();
            } else {
                Integer voteColor = ThemeAttrResolver2.resolveColor(R.attr.epn, this.itemView.getContext());
                tipColor = voteColor == null ? 0 : voteColor.intValue();
            }

            // The hidden percent label still gets the color, so it is already right when a later
            // bind shows it.
            this.titleView.setTextColor(tipColor);
            this.percentText.setTextColor(tipColor);
        }
    }

    // Draws the rounded, transparent option frame with a themed stroke
    public void setOptionBorder(float width, int colorId) {
        // A fresh drawable each time, so no styling is shared between rows.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DpConverter.dpToPx(8));
        drawable.setColor(ColorResolver.getColor(this.itemView.getContext(), 17170445));
        // The dp width is converted by DpConverter and rounded to whole pixels for the stroke.
        float dp = DpConverter.dpToPx(width);
        int borderWidth = DimenUtils3.roundToInt(dp);
        Context context = this.itemView.getContext();
        // A null context or an unresolved attribute leaves the stroke color 0.
        Integer themeColor = context == null ? null : ThemeAttrResolver2.resolveColor(colorId, context);
        drawable.setStroke(borderWidth, themeColor == null ? 0 : themeColor.intValue());
        this.backgroundView.setBackground(drawable);
    }
}
