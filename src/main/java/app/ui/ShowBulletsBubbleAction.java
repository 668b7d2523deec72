/*
 * Decides, for a given view, whether to show the decoration bullets bubble. When
 * PanelState9.isActive is set and the stored bubbleShownAt value allows it, it posts a
 * ShowBulletsBubbleTask to the view. Otherwise it marks the edit log data as bubble not visible.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.decorationtools.DecorationEditNavigationViewModel;
import com.bytedance.bpea.transmit.hook.HandlerHook;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShowBulletsBubbleAction extends LambdaBase implements Function1 {
    public final DecorationEditNavigationViewModel viewModel;

    public ShowBulletsBubbleAction(DecorationEditNavigationViewModel model) {
        super(1);
        this.viewModel = model;
    }

    @Override
    public final Object invoke(Object p1) {
        View view = (View) p1;
        DecorationEditNavigationViewModel model = this.viewModel;
        model.getClass();
        if (PanelState9.isActive) {
            long longValue = ((Number) SettingsHolder9.bubbleShownAt.get()).longValue();
            long currentTimeMillis = System.currentTimeMillis();
            // A zero or negative value (fewer than three shows) or a timestamp already past allows
            // the bubble; a future timestamp, set by BubbleShowListener on the third show, blocks
            // it. Example: -2 passes, but now plus one hour does not.
            if (longValue <= 0 || longValue <= currentTimeMillis) {
                ValueBox<Context> contextRef = new ValueBox<Context>();
                Context context = AppThreadUtils.getAppContext();
                // When there is no app context, nothing is posted and bubbleVisible is left
                // untouched, because the method still returns here.
                if (context != null) {
                    contextRef.element = context;
                    // Posting to the view defers the show until that view's message queue runs the
                    // task.
                    HandlerHook.viewPost(view, new ShowBulletsBubbleTask(contextRef, view, model));
                }
                return Unit.INSTANCE;
            }
        }

        DecorationEditLogData logData = model.TF2().decorationEditData;
        if (logData != null) {
            logData.bubbleVisible = false;
        }

        return Unit.INSTANCE;
    }
}
