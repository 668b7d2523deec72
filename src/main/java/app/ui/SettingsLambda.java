/*
 * Composable lambda that, when invoked with a composer and an int, renders LanguageCellSimple
 * using the selected and enabled flags captured at construction.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsLambda extends Lambda implements Function2 {
    public final boolean selected;
    public final boolean enabled;
    public final int changed;

    public SettingsLambda(boolean selected, boolean enabled, int changed) {
        super(2);
        this.selected = selected;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        
        boolean selected = this.selected;
        boolean enabled = this.enabled;
        // Bit 0 is ORed into the captured changed flags before updateChangedFlags processes them;
        // for example, 4 becomes 5 while 5 stays 5.
        int incremented = this.changed | 1;
        int updated = ChangedFlags.updateChangedFlags(incremented);
        
        LanguageCellKt.LanguageCellSimple(selected, enabled, composer, updated);
        return Unit.INSTANCE;
    }
}
