/*
 * Applies a PgcUiData update to the paywall holder's text view. It hides the view when the tips
 * description is empty. Otherwise it shows the view, logs a show event from sov_paywall, and sets
 * the description plus the CTA text as a highlighted link that can be tapped.
 */
package app.ui;

import android.text.method.LinkMovementMethod;

import com.bytedance.android.pgcsdk.subscribe.model.PGCTipsInfo;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SovPaywallBinder extends LambdaBase implements Function1 {
    public final SovPaywallViewHolder holder;

    public SovPaywallBinder(SovPaywallViewHolder holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object p1) {
        PgcUiData pgcUiData = (PgcUiData) p1;
        PGCTipsInfo info = pgcUiData.pgcTipsInfo;
        // Missing tips info counts as no description and hides the row.
        boolean hasDescription = (info != null) && (info.description.length() != 0);
        SovPaywallViewHolder h = this.holder;
        if (!hasDescription) {
            LiveUtilsKt.setGone(h.textView);
        } else {
            LiveUtilsKt.setVisible(h.textView);
            Map<String, String> etParams = info.etParams;
            // The event is sent on each call that has a description, so every update that shows
            // text logs once.
            EventLogBuilder builder = LiveEventFactory.createEvent("migration_alert_show");
            builder.setChannelGlobals();
            builder.putValue("sov_paywall", "enter_from");
            builder.putAllParams(etParams);
            builder.send();
            String text = StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append(info.description).append(info.ctaText));
            CharSequence spannable = SubscribeTextHelper2.buildHighlightedText(
                    h.itemView.getContext(), text, info.ctaText, info.ctaSchema, "sov_paywall", info.etParams);
            h.textView.setText(spannable);
            // The movement method is needed for taps on the highlighted span to take effect.
            h.textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        return Unit.INSTANCE;
    }
}
