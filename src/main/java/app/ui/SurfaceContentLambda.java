/*
 * Deferred call to DebugInfoRowKt.DebugInfoRow. The constructor keeps the text, three boolean
 * flags, a click callback and two masks. invoke repeats the call with the Composer it receives and
 * ignores its int argument.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SurfaceContentLambda extends LambdaBase implements Function2 {
    public final String text;
    public final boolean enabled;
    public final boolean checked;
    public final boolean visible;
    public final Function0<Unit> onClick;
    public final int changed;
    public final int changed1;

    public SurfaceContentLambda(String text, boolean enabled, boolean checked, boolean visible, Function0<Unit> onClick, int changed, int changed1) {
        super(2);
        this.text = text;
        this.enabled = enabled;
        this.checked = checked;
        this.visible = visible;
        this.onClick = onClick;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Number)o2).intValue();
        // changed gets bit 0 set and goes through updateChangedFlags, so a stored 2 is passed in
        // as 3; changed1 is forwarded unchanged.
        DebugInfoRowKt.DebugInfoRow(this.text, this.enabled, this.checked, this.visible, this.onClick, composer, ChangedFlags.updateChangedFlags(this.changed | 0x1), this.changed1);
        return Unit.INSTANCE;
    }
}
