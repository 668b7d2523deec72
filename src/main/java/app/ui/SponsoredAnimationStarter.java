/*
 * Kotlin one-argument lambda that receives text and, when that text is a Spannable and a container
 * view exists, starts the sponsored-tag animator. The animator is built from the captured
 * container, views, aim callback, style and record. Every call returns Unit, whether or not an
 * animation started.
 */
package app.ui;

import android.text.Spannable;
import android.view.View;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SponsoredAnimationStarter extends Lambda implements Function1 {
    public final ScalableTextView2 $container;
    public final TrayAimListener $aimCallback;
    public final GiftTrayStyle $style;
    public final GiftSendRecord $record;
    public final List<View> $views;

    public SponsoredAnimationStarter(ScalableTextView2 scalableTextView2, GiftTrayStyle giftTrayStyle, List<View> list, TrayAimListener trayAimListener, GiftSendRecord giftSendRecord) {
        // The 1 is the lambda's arity, matching the single argument to invoke.
        super(1);
        this.$container = scalableTextView2;
        this.$style = giftTrayStyle;
        this.$views = list;
        this.$aimCallback = trayAimListener;
        this.$record = giftSendRecord;
    }

    @Override
    public final Object invoke(Object o) {
        CharSequence txt = (CharSequence) o;
        // Plain CharSequence input or a null container skips the animation entirely.
        if (txt instanceof Spannable) {
            ScalableTextView2 container = this.$container;
            if (container != null) {
                GiftTrayStyle style = this.$style;
                List<View> views = this.$views;
                TrayAimListener callback = this.$aimCallback;
                boolean sponsored = GiftMessageChecks.isSponsored(this.$record);
                Logger26.info("RightTagViewUtils", "getSponsoredAnimation");
                // The style flag is true only for MULTI_HOST_MEDIUM, and the animator is started
                // right away rather than returned.
                DensityHelper.createSponsoredAnimator((Spannable) txt, container, callback, views, style == GiftTrayStyle.MULTI_HOST_MEDIUM, sponsored).start();
            }
        }
        // Returned even when nothing was animated, so the caller cannot tell whether the animation
        // ran.
        return Unit.INSTANCE;
    }
}
