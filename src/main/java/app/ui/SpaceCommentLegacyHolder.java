/*
 * Holder base for rows bound from SpaceFeedItem, with static and instance helpers for comment text
 * and user clicks. bind is an empty default for subclasses. The text helpers replace a view's
 * whole text with spans: weight styling over mentions, a leading image span followed by a bold
 * tag, or an appended rounded label when the anchor liked the comment. Separate helpers show or
 * hide a LiveBadgeView and load badges into it, and attach click listeners built from the user,
 * the post and a ReportCallback2.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.base.model.user.BadgeStruct;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.chatroom.api.AtWithIndex;
import com.bytedance.android.livesdk.chatroom.api.SpaceCommentItem;
import com.bytedance.android.livesdk.chatroom.api.SpacePost;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.text.a0;

public class SpaceCommentLegacyHolder extends RecyclerView.ViewHolder {

    public SpaceCommentLegacyHolder(View itemView) {
        super(itemView);
    }

    /**
     * A null user or a null view returns early, leaving any existing listener on the view.
     */
    public static void setUserClick(View v, User user, SpacePost post, ReportCallback2 callback) {
        if (user == null) {
            return;
        }
        User user2 = user;
        if (v == null) {
            return;
        }
        ViewUtils5.setClickListener(v, new ProfileEventClick(user2, callback, post));
    }

    /**
     * No-op by default; a row using this class as is shows nothing when bound.
     */
    public void bind(SpaceFeedItem item, ExtraParamMarker param) {
    }

    /**
     * The result reads ". tag text", with the dot covered by a transparent square the size of the
     * text. For example, with tag "Hot" the builder is 5 long after the tag, so positions 2 to 5
     * are styled using the value 700.
     */
    public static final void appendTagText(ScalableTextView2 scalableTextView2, String key, String tag, String text) {
        SpannableStringBuilder mentionText = new SpannableStringBuilder();
        Drawable mentionDrawable = new ColorDrawable(0);
        mentionDrawable.setBounds(0, 0, (int) scalableTextView2.getTextSize(), (int) scalableTextView2.getTextSize());
        TagImageSpanLegacy tagImageSpan = new TagImageSpanLegacy(scalableTextView2, mentionDrawable, new DemandTextProvider(key));
        mentionText.append(".");
        // A failure while setting the span is ignored, and the text is still set.
        try {
            mentionText.setSpan(tagImageSpan, mentionText.length() - 1, mentionText.length(), 33);
        } catch (Throwable th) {
        }
        mentionText.append(" ").append(tag);
        TextStyleHelper.applyTypefaceSpan(mentionText, mentionText.length() - tag.length(), mentionText.length(), 33, 700);
        mentionText.append(" ").append(text);
        scalableTextView2.setText(mentionText);
    }

    public static final void bindBadges(LiveBadgeView liveBadgeView, List<BadgeStruct> list, User user) {
        // A null or empty list hides the view and returns.
        if (list == null || list.isEmpty()) {
            ViewUtils5.setViewVisibilityAlt(liveBadgeView, 8);
            return;
        }
        ViewUtils5.setViewVisibilityAlt(liveBadgeView, 0);
        // If the user is null, the view stays visible but is not reset or reloaded.
        if (user != null) {
            liveBadgeView.shouldShowBackground = false;
            liveBadgeView.resetState();
            liveBadgeView.loadBadges(false, list, user, 10, new ViewInvalidateTask(liveBadgeView), null, false);
        }
    }

    public static final void bindAtMentions(ScalableTextView2 scalableTextView2, SpaceCommentItem spaceCommentItem) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spaceCommentItem.text);
        // A mention is skipped if it is out of bounds or empty. For text "ok @al", which is 6
        // long, (3,6) is styled with the value 500 and (5,9) is skipped. atList must not be null.
        for (AtWithIndex atWithIndex : spaceCommentItem.atList) {
            if (atWithIndex.startIndex >= 0 && atWithIndex.endIndex <= spaceCommentItem.text.length() && atWithIndex.endIndex > atWithIndex.startIndex) {
                TextStyleHelper.applyTypefaceSpan(spannableStringBuilder, (int) atWithIndex.startIndex, (int) atWithIndex.endIndex, 33, 500);
            }
        }
        scalableTextView2.setText(spannableStringBuilder);
    }

    /**
     * Uses the same guards as setUserClick; the listener additionally receives this holder.
     */
    public final void bindUserClick(View v, User user, SpacePost post, ReportCallback2 callback) {
        if (user == null) {
            return;
        }
        User user2 = user;
        if (v == null) {
            return;
        }
        ViewUtils5.setClickListener(v, new ProfileClickListener3(this, user2, callback, post));
    }

    // Appends the anchor-liked label as a rounded span unless the text already has it.
    public final void bindAnchorLikedTag(ScalableTextView2 textView, SpaceCommentItem comment) {
        if (!comment.anchorLiked) {
            return;
        }
        String labelText = DisplayUtils3.getStringResource(R.string.ps7);
        // When a0.LJJIIJZLJL returns true for the current text and the label, the text is left
        // unchanged.
        if (a0.LJJIIJZLJL(textView.getText(), labelText, false)) {
            return;
        }
        CharSequence currentContent = textView.getText();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(currentContent);
        spannableStringBuilder.append(" ");
        String tagLabel = DisplayUtils3.getStringResource(R.string.ps7);
        if (tagLabel != null) {
            spannableStringBuilder.append(tagLabel);
            Context ctx = this.itemView.getContext();
            Integer resolvedColor;
            // Each color becomes 0 when there is no context or the attribute cannot be resolved.
            int icon = (resolvedColor = ctx != null ? ThemeAttrResolver2.resolveAttr(R.attr.c3n, ctx) : null) != null ? resolvedColor.intValue() : 0;
            ctx = this.itemView.getContext();
            int text;
            Integer resolvedTintColor;
            text = (resolvedTintColor = ctx != null ? ThemeAttrResolver2.resolveAttr(R.attr.epw, ctx) : null) != null ? resolvedTintColor.intValue() : 0;
            float paddingDp = DpConverter2.dp(10);
            float heightDp = DpConverter2.dp(13);
            float radiusDp = DpConverter2.dp(4);
            float paddingDp2 = DpConverter2.dp(4);
            boolean isRtl = DisplayUtils3.isRtl();
            RoundedLabelSpan pillSpan = new RoundedLabelSpan(icon, text, paddingDp, heightDp, radiusDp, paddingDp2, isRtl);
            // Only the label is spanned. For "Hi", a space and a 5-character label, the length is
            // 8 and the span runs from 3 to 8.
            int spanStart = spannableStringBuilder.length() - tagLabel.length();
            int spanEnd = spannableStringBuilder.length();
            try {
                spannableStringBuilder.setSpan(pillSpan, spanStart, spanEnd, 33);
            } catch (Throwable th) {
            }
        }
        // With a null label only the trailing space is added, but the text is still replaced.
        textView.setText(spannableStringBuilder);
    }
}
