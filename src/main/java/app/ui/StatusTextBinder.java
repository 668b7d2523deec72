/*
 * A one-argument Kotlin callback that receives a TipsState and writes a renewal period text into
 * the PGC holder's ability view. If sub info exists, it formats the start and end times, uses a
 * singular string for a period of 1 and a plural string otherwise, and sets the text. It makes the
 * view visible only when renewing and showRenewalInfo are both true. Without sub info, nothing
 * changes.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SubInfo;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StatusTextBinder extends LambdaBase implements Function1 {
    public final PgcSubPackageViewHolder holder;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        TipsState state = (TipsState) obj;
        SubInfo subInfo = state.subInfo;
        if (subInfo != null) {
            String startTime = ClockUtil.formatTime(subInfo.subStartTime);
            // The result is discarded. It throws only if formatTime returned null.
            startTime.toString();
            String endTime = ClockUtil.formatTime(subInfo.subEndTime);
            endTime.toString();
            int renewalPeriod = subInfo.renewalPeriod;
            // For example, renewalPeriod 1 picks R.string.pu2, while 2 picks R.plurals.w2 with
            // quantity 2. The period, start and end are passed as format arguments either way.
            String text = renewalPeriod == 1
                    ? ResourceUtils4.getStringFormatted(R.string.pu2, Integer.valueOf(renewalPeriod), startTime, endTime)
                    : ResourceUtils4.getQuantityStringFormatted(R.plurals.w2, renewalPeriod,
                    Integer.valueOf(renewalPeriod), startTime, endTime);
            // The text is written before the visibility decision, so a hidden view already holds
            // current text.
            this.holder.abilityView.setText(text);
            // Any case other than both flags being true hides the view.
            if (state.isRenewing && state.showRenewalInfo) {
                ScalableTextView2 textView = this.holder.abilityView;
                if (textView != null) {
                    ViewUtils.setVisible(textView);
                }
            } else {
                ScalableTextView2 textView = this.holder.abilityView;
                if (textView != null) {
                    ViewUtils.setGone(textView);
                }
            }
        }
        return Unit.INSTANCE;
    }

    public StatusTextBinder(PgcSubPackageViewHolder pgcSubPackageViewHolder) {
        // Arity 1 matches Function1.
        super(1);
        this.holder = pgcSubPackageViewHolder;
    }
}
