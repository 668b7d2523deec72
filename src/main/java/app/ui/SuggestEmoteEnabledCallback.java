/*
 * Mirrors a Boolean consumed from a ResultHolder event onto the assem's titleView enabled state,
 * and sets supervisorPrepared the first time the value is true.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.suggestemote.SuggestEmotePageBottomAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * SuggestEmotePageBottomAssem — 提交按钮启用状态回调
 */
public final class SuggestEmoteEnabledCallback extends LambdaBase implements Function2 {
    public final SuggestEmotePageBottomAssem assem;

    public SuggestEmoteEnabledCallback(SuggestEmotePageBottomAssem assem) {
        super(2);
        this.assem = assem;
    }

    @Override
    public final Object invoke(Object receiver, Object event) {
        Boolean value = (Boolean) ((ResultHolder) event).consume();
        if (value != null) {
            boolean flag = value;
            View titleView = assem.titleView;
            // If titleView is null, only the flag can change.
            if (titleView != null) {
                titleView.setEnabled(flag);
            }
            // supervisorPrepared only goes from false to true here; a later false does not reset
            // it.
            if (flag && !assem.supervisorPrepared) {
                assem.supervisorPrepared = true;
            }
        }
        return Unit.INSTANCE;
    }
}
