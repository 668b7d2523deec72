/*
 * Reads the current page state and launches a UserEmotesParser coroutine with the event name, that
 * state and the view model inside the view model's lifecycle; it returns Unit without changing
 * state.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.SubWaveEmotePageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubWaveEventAction extends LambdaBase implements Function1 {
    public final String eventName;
    public final SubWaveEmotePageViewModel viewModel;

    public SubWaveEventAction(SubWaveEmotePageViewModel viewModel, String eventName) {
        super(1);
        this.viewModel = viewModel;
        this.eventName = eventName;
    }

    @Override
    public final Object invoke(Object obj) {
        SubWaveEmotePageState state = (SubWaveEmotePageState) obj;
        ViewUtils.launchInLifecycle(this.viewModel, null, new UserEmotesParser(this.eventName, state, this.viewModel, null), 3);
        return Unit.INSTANCE;
    }
}
