/*
 * Binds a profile bio to a text view. The text is cleaned of blank lines and trailing whitespace,
 * and when mention data is given it is rendered with clickable mention spans from
 * SignatureMentionSpan. resetTextColor serves as the mention click callback. preloadProfileViews
 * calls releaseViewByKey for two profile view keys that ViewPreloader reports as not preloaded, at
 * once or after a configured delay. logShowProfileBio reports a show_profile_bio event.
 */
package app.ui;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.TextView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.profile.model.SignatureExtraInfo;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;
import java.util.regex.Pattern;

import kotlin.Unit;

public final class SignatureTextHelper {
    /**
     * Returns Unit so a lambda calling it fits the Function0 callback that bindSignature hands to
     * the mention spans.
     */
    public static Unit resetTextColor(TextView textView) {
        Context context = textView.getContext();
        if (context != null) {
            textView.setTextColor(ThemeUtils.getColor(R.attr.a0r, context));
        }
        return Unit.INSTANCE;
    }

    public static void preloadProfileViews(HostActivity hostActivity) {
        long longValue = AsyncInflateConfig.asyncInflateProfileDelayTime.getValue().longValue();
        // A delay of -1 means the same checks run immediately on the calling thread instead of
        // being posted to the main handler.
        if (longValue != -1) {
            DelayedTaskRunner.postDelayed(longValue, MainHandlerProvider3.getMainHandler(), () -> {
                if (!ViewPreloader.isPreloaded(hostActivity, "profile_fragment_user_mt")) {
                    ViewPreloader.releaseViewByKey(hostActivity, "profile_fragment_user_mt");
                }
                if (!ViewPreloader.isPreloaded(hostActivity, "profile_fragment_aweme_list_mus")) {
                    ViewPreloader.releaseViewByKey(hostActivity, "profile_fragment_aweme_list_mus");
                }
            });
        } else {
            if (!ViewPreloader.isPreloaded(hostActivity, "profile_fragment_user_mt")) {
                ViewPreloader.releaseViewByKey(hostActivity, "profile_fragment_user_mt");
            }
            if (!ViewPreloader.isPreloaded(hostActivity, "profile_fragment_aweme_list_mus")) {
                ViewPreloader.releaseViewByKey(hostActivity, "profile_fragment_aweme_list_mus");
            }
        }
    }

    public static void bindSignature(TuxTextView tuxTextView, String str, List list, Boolean bool) {
        if (tuxTextView != null) {
            // A null or empty bio shows a fixed string resource and skips all span handling.
            if (TextUtils.isEmpty(str)) {
                tuxTextView.setText(R.string.si9);
                return;
            }
            String text = str.toString();
            // Repeats until no blank line is left, because a single pass misses runs. Example:
            // "a\n\n\nb" becomes "a\n\nb", then "a\nb".
            while (text.contains("\n\n")) {
                text = text.replaceAll("\n\n", "\n");
            }
            try {
                // Flag 8 is Pattern.MULTILINE, so trailing whitespace is stripped from every line
                // and from the end. Example: "hi  \nyo \n" becomes "hi\nyo".
                text = (Pattern.compile("\\s*$", 8)).matcher(text).replaceAll("");
            } catch (Exception ignored) {
                // keep the text without trimming trailing whitespace
            } finally {
                // This sits in finally so the text is still bound when the regex step throws; in
                // that case the text is used with only the blank lines collapsed.
                if (list != null && !list.isEmpty()) {
                    // The raw str is passed alongside the cleaned text, because the mention
                    // indexes refer to the raw text and must be remapped.
                    List<SignatureExtraInfo> adjustExtraInfos = SignatureMentionSpan.adjustExtraInfos(str, text, list);
                    Context context = tuxTextView.getContext();
                    SpannableString signature = SignatureMentionSpan.buildSpannableSignature(context, text, adjustExtraInfos, bool.booleanValue(), () -> resetTextColor(tuxTextView));
                    // Without this movement method, taps on the text view would not reach the
                    // clickable spans.
                    tuxTextView.setMovementMethod(ClickableSpanMovementMethod.INSTANCE);
                    tuxTextView.setText(signature, TextView.BufferType.SPANNABLE);
                } else {
                    tuxTextView.setText(text);
                }
            }
        }
    }

    public static void logShowProfileBio(Boolean bool, Boolean bool2) {
        ParamsBuilder builder = new ParamsBuilder();
        builder.put("enter_from", bool.booleanValue() ? "personal_homepage" : "others_homepage");
        builder.putInt(bool2.booleanValue() ? 1 : 0, "complete_status");
        EventTracker43.trackEventAll("show_profile_bio", builder.params);
    }
}
