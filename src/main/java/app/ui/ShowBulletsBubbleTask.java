/*
 * A Runnable posted to a view that builds and shows the decoration bullets guide bubble anchored
 * to that view, after wrapping the boxed context with the live theme. Its show listener is a
 * BubbleShowListener, which does the logging and updates the show counter. Its dismiss and click
 * listeners do nothing.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.decorationtools.DecorationEditNavigationViewModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class ShowBulletsBubbleTask implements Runnable {
    public final ValueBox<Context> contextRef;
    public final View view;
    public final DecorationEditNavigationViewModel model;

    public ShowBulletsBubbleTask(ValueBox<Context> contextRef, View view, DecorationEditNavigationViewModel model) {
        this.contextRef = contextRef;
        this.view = view;
        this.model = model;
    }

    public final void showBubble() {
        ValueBox<Context> contextRef = this.contextRef;
        // The themed context is written back into the shared box, replacing the one the caller
        // stored.
        contextRef.element = LiveThemeUtils.wrapWithLiveTheme(contextRef.element);
        GuideManager guideManager = GuideManager.INSTANCE;
        LiveItemViewHolder builder = new LiveItemViewHolder(view);
        // The arrow margin is 20 dp converted to pixels; the bubble shows for 5000 ms and can be
        // cancelled.
        builder.arrowMargin = DimensionUtils2.toPixelSize(DpConverter2.dpToPx(20));
        builder.useAttrTint = true;
        builder.showDuration = 5000L;
        builder.cancelable = true;
        DecorationEditNavigationViewModel model = this.model;
        builder.setTextRes(R.string.uhc);
        builder.showListener = new BubbleShowListener(model);
        builder.dismissListener = NoOpIntListener4.INSTANCE;
        builder.clickListener = NoOpClickListener42.INSTANCE;
        guideManager.showGuide(new GuideConfig2(builder), GuideBubbleType.GUIDE_DECORATION_BULLET, null);
    }

    @Override
    public void run() {
        TraceLogger.begin("DecorationEditNavigationViewModel@522f.showBulletsBubble$1");
        try {
            showBubble();
        } catch (Throwable th) {
            // A throwable that ExceptionUtils does not report as handled is rethrown and skips
            // TraceLogger.end; a handled one is swallowed and the trace still ends.
            if (!ExceptionUtils.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("DecorationEditNavigationViewModel@522f.showBulletsBubble$1");
    }
}
