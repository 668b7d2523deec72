/*
 * Takes the current state and launches a SubmitEmoteCoroutine with that state, the view model and
 * a Context in the view model's lifecycle, leaving the state itself unchanged.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.suggestemote.SuggestEmotePageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SuggestEmoteLoadAction extends LambdaBase implements Function1 {
    public final Context context;
    public final SuggestEmotePageViewModel viewModel;

    public SuggestEmoteLoadAction(SuggestEmotePageViewModel viewModel, Context context) {
        super(1);
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        SuggestEmotePageState state = (SuggestEmotePageState) obj;
        // The Context is held in a field until invoke runs, so it must stay valid that long.
        ViewUtils.launchInLifecycle(this.viewModel, null, new SubmitEmoteCoroutine(state, this.viewModel, this.context, null), 3);
        return Unit.INSTANCE;
    }
}
