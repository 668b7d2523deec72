/*
 * Composable lambda that renders the settings content with the captured enabled flag and callback,
 * forwarding the composer it receives.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsContentLambda extends LambdaBase implements Function2 {
    public final boolean enabled;
    public final Function1<String, Unit> callback;
    public final int flags;

    public SettingsContentLambda(int i, Function1<String, Unit> function1, boolean z) {
        super(2);
        this.enabled = z;
        this.callback = function1;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composer = (ComposeContext) obj;
        ((Number) obj2).intValue();
        // The changed-flags value comes from the captured flags with bit 0 forced on, passed
        // through ChangedFlags.update; the second argument is not used for it.
        MediaPickerScreenKt2.settingsContent(this.enabled, this.callback, composer, ChangedFlags.update(this.flags | 1));
        return Unit.INSTANCE;
    }
}
