/*
 * Submit click handler. It starts the titleView's loading indicator and disables it, then, when
 * the assem has a context, runs a load action built from the view model and that context through
 * withState.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.suggestemote.SuggestEmotePageBottomAssem;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.suggestemote.SuggestEmotePageViewModel;

/**
 * SuggestEmotePageBottomAssem — 提交按钮点击监听器
 */
public final class SuggestEmotePageClickListener implements View.OnClickListener {
    public final SuggestEmotePageBottomAssem assem;

    public SuggestEmotePageClickListener(SuggestEmotePageBottomAssem assem) {
        this.assem = assem;
    }

    @Override
    public final void onClick(View view) {
        ActionButton4 actionButton = assem.titleView;
        if (actionButton != null) {
            actionButton.startLoading();
        }
        // The titleView stays disabled until SuggestEmoteEnabledCallback delivers a new value.
        View titleView = assem.titleView;
        if (titleView != null) {
            titleView.setEnabled(false);
        }
        Context context = assem.getAssemContext();
        // With no context, no action runs and the button stays loading and disabled.
        if (context != null) {
            SuggestEmotePageViewModel viewModel = assem.getSuggestEmotePageViewModel2();
            viewModel.withState(new SuggestEmoteLoadAction(viewModel, context));
        }
    }
}
