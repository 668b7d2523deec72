/*
 * Runs once the user confirms: it marks the stored option holder selected, then posts a
 * SubOnlyEvent for the switch cell through MainThreadHandler.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowSwitchDialogAction extends LambdaBase implements Function0 {
    public final SelectableOptionHolder config;
    public final SwitchCell3 settings;

    public ShowSwitchDialogAction(SelectableOptionHolder config, SwitchCell3 settings) {
        super(0);
        this.config = config;
        this.settings = settings;
    }

    @Override
    public final Object invoke() {
        // Selection finishes before the event is posted.
        this.config.select();
        MainThreadHandler.post(new SubOnlyEvent(this.settings));
        return Unit.INSTANCE;
    }
}
