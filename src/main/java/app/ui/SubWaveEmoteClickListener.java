/*
 * Submit-button click handler for the sub-wave emote bottom assem. It puts the button into a
 * loading, disabled state, then, when the assem has a context, runs a submit action through
 * withState and tracks a "click" event.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.SubWaveEmotePageBottomAssem;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.SubWaveEmotePageViewModel;

public final class SubWaveEmoteClickListener implements View.OnClickListener {
    public final SubWaveEmotePageBottomAssem assem;

    public SubWaveEmoteClickListener(SubWaveEmotePageBottomAssem assem) {
        this.assem = assem;
    }

    @Override
    public final void onClick(View view) {
        ActionButton4 actionButton = assem.submitButton;
        if (actionButton != null) {
            actionButton.startLoading();
        }
        // The same field is read again, here as a View, and disabled so that further taps are
        // ignored until SubWaveEmoteEnabledCallback sets it again.
        View submitButton = assem.submitButton;
        if (submitButton != null) {
            submitButton.setEnabled(false);
        }
        Context context = assem.getAssemContext();
        // Without a context nothing is submitted or tracked, and the button stays loading and
        // disabled.
        if (context != null) {
            SubWaveEmotePageViewModel viewModel = assem.getViewModel();
            viewModel.withState(new SubmitEmoteListAction(viewModel, context));
            assem.getViewModel().trackRewardSubmit("click");
        }
    }
}
