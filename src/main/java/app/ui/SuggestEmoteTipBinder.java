/*
 * Builds the suggest-emote tip from a consumed User. It picks a region-specific term string and
 * formats it with the user's display name into the tip template. It then colors and weights the
 * term's range before setting the text on descriptionView.
 */
package app.ui;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.suggestemote.SuggestEmotePageBottomAssem;
import com.bytedance.android.livesdk.livesetting.subscription.SubEuRegionSetting;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.a0;

public final class SuggestEmoteTipBinder extends LambdaBase implements Function2 {
    public final SuggestEmotePageBottomAssem assem;

    public SuggestEmoteTipBinder(SuggestEmotePageBottomAssem assem) {
        super(2);
        this.assem = assem;
    }

    @Override
    public final Object invoke(Object receiver, Object event) {
        User user = (User) ((ResultHolder) event).consume();
        if (user != null) {
            SuggestEmotePageBottomAssem assem = this.assem;
            SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
            // EU region selects v22, other regions v23; the chosen text is inserted into the
            // template and then looked up again in the result.
            String enTermText = SubEuRegionSetting.INSTANCE.isEuRegion() ? DisplayUtils3.getStringResource(R.string.v22) : DisplayUtils3.getStringResource(R.string.v23);
            // A null term gives length 0, so the styled range is empty.
            int termLength = enTermText != null ? enTermText.length() : 0;
            String fullTip = DisplayUtils3.getStringFormatted(R.string.v21, enTermText, UserNameFormatter.format(user));
            // termIndex and termLength bound the styled range; for example, a 5-character term at
            // index 12 styles 12 to 17.
            int termIndex = a0.LJJIL(fullTip, enTermText, 0, false, 6);
            spannableBuilder.append(new SpannableString(fullTip));
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(DisplayUtils3.getThemedColor(R.attr.eps, assem.getAssemContext()));
            // Any Throwable from setSpan, such as an out-of-range index, is swallowed, so the tip
            // still shows without the color.
            try {
                // 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge does not take the
                // color.
                spannableBuilder.setSpan(colorSpan, termIndex, termIndex + termLength, 33);
            } catch (Throwable th) {
            }
            // The typeface span is applied outside the try, so a failure here is not caught.
            SpanUtils.applyTypefaceSpan(spannableBuilder, termIndex, termIndex + termLength, 33, 500);
            TextView descView = assem.descriptionView;
            // If descriptionView is null, the built text is discarded.
            if (descView != null) {
                descView.setText(spannableBuilder);
            }
        }
        return Unit.INSTANCE;
    }
}
