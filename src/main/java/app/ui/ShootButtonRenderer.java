/*
 * Captures a boolean, two strings, a Modifier2 and a change mask, then on invoke calls
 * ShootButtonUi.ShootButton with them and the Composer taken from the first argument.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda that re-invokes ShootButtonUi.ShootButton with the captured arguments.
 */
public final class ShootButtonRenderer extends LambdaBase implements Function2 {
    public final boolean $isActive;
    public final String $title;
    public final String $description;
    public final Modifier2 $modifier;
    public final int $$changed;

    public ShootButtonRenderer(boolean z, String str, String str2, Modifier2 modifier2, int i) {
        // Arity 2 matches invoke, which takes the Composer and an int.
        super(2);
        this.$isActive = z;
        this.$title = str;
        this.$description = str2;
        this.$modifier = modifier2;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The mask is ORed with 1 before updateChangedFlags, so the value passed always has its
        // lowest bit set.
        ShootButtonUi.ShootButton(this.$isActive, this.$title, this.$description, this.$modifier, (Composer) obj, ChangedFlags.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
