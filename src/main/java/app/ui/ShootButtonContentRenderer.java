/*
 * Stores eleven values and three int masks, then on invoke calls EmptyStateView2.render with them,
 * passing the Composer received as the first argument. It implements Function2 directly rather
 * than extending LambdaBase.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda that re-invokes EmptyStateView2.render with the captured arguments.
 */
public final class ShootButtonContentRenderer implements Function2 {
    public final Modifier2 $modifier;
    public final boolean $changed;
    public final Function2 $button;
    public final ContainerSizing $changed1;
    public final EmptyStateType $changedMask;
    public final GearPainter $changedMask1;
    public final String $changedMask2;
    public final String $changedMask3;
    public final String $changedMask4;
    public final ThreeArgCallback $changedMask5;
    public final Function0 $changedMask6;
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;

    /**
     * Arguments are stored in declared order, whatever the field names suggest: $changed holds the
     * boolean, $changedMask holds the EmptyStateType and $changedMask1 holds the GearPainter.
     */
    public ShootButtonContentRenderer(Modifier2 modifier2, boolean z, Function2 function2, ContainerSizing containerSizing, EmptyStateType emptyStateType, GearPainter gearPainter, String str, String str2, String str3, ThreeArgCallback threeArgCallback, Function0 function0, int i, int i2, int i3) {
        this.$modifier = modifier2;
        this.$changed = z;
        this.$button = function2;
        this.$changed1 = containerSizing;
        this.$changedMask = emptyStateType;
        this.$changedMask1 = gearPainter;
        this.$changedMask2 = str;
        this.$changedMask3 = str2;
        this.$changedMask4 = str3;
        this.$changedMask5 = threeArgCallback;
        this.$changedMask6 = function0;
        this.$$changed = i;
        this.$$changed1 = i2;
        this.$$default = i3;
    }

    /**
     * The second argument must be an Integer, because it is cast before its value is dropped; any
     * other Number type would throw ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Only $$changed is ORed with 1 before updateChangedFlags; $$changed1 goes through
        // updateChangedFlags as it is, and $$default is passed raw.
        EmptyStateView2.render(this.$modifier, this.$changed, this.$button, this.$changed1, this.$changedMask, this.$changedMask1, this.$changedMask2, this.$changedMask3, this.$changedMask4, this.$changedMask5, this.$changedMask6, (Composer) obj, ChangedFlags.updateChangedFlags(this.$$changed | 1), ChangedFlags.updateChangedFlags(this.$$changed1), this.$$default);
        return Unit.INSTANCE;
    }
}
