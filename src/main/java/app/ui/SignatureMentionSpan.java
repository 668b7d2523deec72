/*
 * Turns mentions in a profile signature into tappable spans. adjustExtraInfos moves each mention's
 * inclusive start and end indexes from the raw text onto a cleaned copy. buildSpannableSignature
 * then puts a SignatureMentionSpan, a font span and an optional color span over each valid range.
 * Tapping a span opens the mentioned user's profile, through the router when a sec user id is
 * present or through ProfileClickTracker otherwise, and then logs an enter_personal_detail event.
 * The pressed flag is set by onRelease and cleared by onTouchCancel, and it picks the color that
 * updateDrawState paints.
 */
package app.ui;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.profile.model.SignatureExtraInfo;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.a0;

public final class SignatureMentionSpan extends BaseClickableSpan implements SpanTouchCallback {
    public final Context context;
    public final String userId;
    public final String secUserId;
    public final Function0<Unit> onClickCallback;
    public final boolean personalHomepage;
    /**
     * Set by onRelease and cleared by onTouchCancel; updateDrawState reads it to choose between
     * the pressed and normal theme colors.
     */
    public boolean pressed;

    @Override
    public final void onClick(View view) {
        // The same enterFrom and enterMethod values feed both the navigation parameters and the
        // analytics event below, so the two stay consistent.
        String enterFrom = personalHomepage ? "personal_homepage" : "others_homepage";
        String enterMethod = SettingsHolderCv.isEnabled() ? "click_name" : "click_name_in_bio";
        // With no sec user id the route cannot be built, so opening falls back to
        // ProfileClickTracker with just the plain user id.
        if (secUserId == null || secUserId.length() == 0) {
            ProfileClickTracker.openUserProfile(userId, enterMethod, enterFrom);
        } else {
            ProfileOpenMonitor.instance.onProfileOpen();
            SmartRoute route = SmartRouter.buildRoute(ContextProvider.getCurrentContext(), "aweme://user/profile/");
            route.withParam("uid", userId);
            route.withParam("sec_user_id", secUserId);
            route.withParam("previous_page_position", "other_places");
            route.withParam("previous_page", enterFrom);
            route.withParam("enter_method", enterMethod);
            route.open();
        }
        // The event is logged on both navigation paths, after the profile has been opened.
        ParamsBuilder newBuilder = new ParamsBuilder();
        newBuilder.put("to_user_id", userId);
        newBuilder.put("enter_from", enterFrom);
        newBuilder.put("enter_method", enterMethod);
        newBuilder.putValue(ProfileEntranceIds.current, "profile_entrance_id");
        EventTracker43.trackEventAll("enter_personal_detail", newBuilder.params);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        Integer color;
        if (pressed) {
            color = ThemeAttrResolver2.resolveColor(R.attr.a0u, context);
        } else {
            color = ThemeAttrResolver2.resolveColor(R.attr.a0r, context);
        }
        // If the theme attribute does not resolve to a color, the paint is left untouched,
        // including any default underline.
        if (color != null) {
            textPaint.setColor(color.intValue());
            textPaint.setUnderlineText(false);
        }
    }

    @Override // X.SpanTouchCallback
    public final void onTouchCancel(TextView textView, Spanned spanned, int i) {
        pressed = false;
    }

    @Override // X.SpanTouchCallback
    public final void onRelease(TextView textView, Spanned spanned, int offset) {
        // The external callback runs before the span is marked pressed; cancelPendingInputEvents
        // then drops any queued input for the view, so a pending click is not delivered again.
        Function0<Unit> function0 = onClickCallback;
        if (function0 != null) {
            function0.invoke();
        }
        pressed = true;
        textView.cancelPendingInputEvents();
    }

    public SignatureMentionSpan(Context context, String userId, String secUserId, Function0<Unit> function0, boolean personalHomepage) {
        this.context = context;
        this.userId = userId;
        this.secUserId = secUserId;
        onClickCallback = function0;
        this.personalHomepage = personalHomepage;
    }

    // Maps the mention ranges of the original text onto the trimmed text.
    public static final List<SignatureExtraInfo> adjustExtraInfos(String originalText, String trimmedText, List<SignatureExtraInfo> list) {
        String substring;
        // Only mentions that pass validation and are found again in trimmedText are returned. The
        // entries are new objects, so the input list stays unchanged.
        ArrayList arrayList = new ArrayList();
        // Search cursor: after each kept mention it moves just past that match and is passed to
        // the lookup. This keeps mentions in order and stops two identical mentions from landing
        // on the same spot.
        int i = 0;
        for (SignatureExtraInfo signatureExtraInfo : list) {
            Integer startIndex2 = signatureExtraInfo.getStartIndex();
            Integer endIndex = signatureExtraInfo.getEndIndex();
            // Indexes are inclusive. A mention with a null or negative start, or an end past the
            // last character, is skipped.
            if (startIndex2 != null && startIndex2.intValue() >= 0 && endIndex != null && endIndex.intValue() < originalText.length()) {
                // Example: original "x\n\n@bo" with mention 3..5 gives "@bo"; found at 2 in
                // "x\n@bo", it becomes 2..4 and the cursor moves to 5.
                if (endIndex.intValue() + 1 == originalText.length()) {
                    substring = originalText.substring(startIndex2.intValue());
                } else {
                    substring = originalText.substring(startIndex2.intValue(), endIndex.intValue() + 1);
                }
                int index = a0.LJJIL(trimmedText, substring, i, false, 4);
                // If the match is not found or would overrun the trimmed text, the mention is
                // dropped rather than kept with stale indexes.
                if (index >= 0 && index + substring.length() <= trimmedText.length()) {
                    SignatureExtraInfo newInstance = new SignatureExtraInfo();
                    newInstance.setStartIndex(index);
                    newInstance.setEndIndex((index + substring.length()) - 1);
                    newInstance.setUserId(signatureExtraInfo.getUserId());
                    newInstance.setSecUserId(signatureExtraInfo.getSecUserId());
                    i = index + substring.length();
                    arrayList.add(newInstance);
                }
            }
        }
        return arrayList;
    }

    public static final SpannableString buildSpannableSignature(Context context, String text, List<SignatureExtraInfo> extraInfos, boolean personalHomepage, Function0<Unit> onClickCallback) {
        SpannableString spannableString = new SpannableString(text);
        Iterator<SignatureExtraInfo> iterator = extraInfos.iterator();
        while (iterator.hasNext()) {
            SignatureExtraInfo next = iterator.next();
            Integer startIndex = next.getStartIndex();
            Integer endIndex = next.getEndIndex();
            String userId = next.getUserId();
            String secUserId = next.getSecUserId();
            // Both ids must be non-null here, even though onClick can cope with an empty
            // secUserId. An empty string still passes this check.
            if (userId != null && secUserId != null && startIndex != null && startIndex.intValue() >= 0 && endIndex != null && endIndex.intValue() < text.length()) {
                SignatureMentionSpan signatureMentionSpan = new SignatureMentionSpan(context, userId, secUserId, onClickCallback, personalHomepage);
                int start = startIndex.intValue();
                // The stored end index is inclusive, while setSpan takes an exclusive end, hence
                // the +1.
                int end = endIndex.intValue() + 1;
                try {
                    // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. Each setSpan call has its own
                    // catch, so a bad range such as start > end loses only that span, and the
                    // remaining spans and mentions are still applied.
                    spannableString.setSpan(signatureMentionSpan, start, end, 33);
                } catch (Throwable ignored) {
                }
                FontAttrSpan fontAttrSpan;
                // An experiment flag chooses between the two font styles passed to FontAttrSpan.
                if (!ExperimentFlags4.isNewFontStyle()) {
                    fontAttrSpan = new FontAttrSpan(63, false);
                } else {
                    fontAttrSpan = new FontAttrSpan(62, false);
                }
                try {
                    spannableString.setSpan(fontAttrSpan, start, end, 33);
                } catch (Throwable ignored) {
                }
                // The extra foreground color is added only when the mention-color experiment is
                // on; otherwise the clickable span's own draw state sets the color.
                if (ExperimentFlags4.mentionColorEnabled.getValue().booleanValue()) {
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(ThemeUtils.getColor(R.attr.a0y, context));
                    try {
                        spannableString.setSpan(colorSpan, start, end, 33);
                    } catch (Throwable ignored) {
                    }
                }
            }
        }
        return spannableString;
    }
}
