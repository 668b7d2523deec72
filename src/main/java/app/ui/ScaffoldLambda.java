/*
 * Captures the full argument list of one PickerContent call, including slot lambdas, colours and
 * int flags, and repeats that call with whichever Composer invoke receives. The order of arguments
 * in invoke must match PickerContent's parameters exactly. Many neighbours share a type, such as
 * five longs and several Function2 slots, so a swap would still compile.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScaffoldLambda extends LambdaBase implements Function2 {
    public final Modifier2 modifier;
    public final SlotPair2 slotPair;
    public final int sheetIndex;
    public final boolean extended;
    public final boolean fabVisible;
    public final ContentScale2 shape;
    public final float elevation;
    public final long containerColor;
    public final long contentColor;
    public final long borderColor;
    public final long highlightColor;
    public final long overlayColor;
    public final int flags;
    public final int changed;
    public final int changedDirty;
    public final Function2<Composer, Integer, Unit> topBar;
    public final Function2<Composer, Integer, Unit> snackbarContent;
    public final ThreeArgCallback<StateHolder, Composer, Integer, Unit> mainContent;
    public final Function2<Composer, Integer, Unit> bottomBar;
    public final ThreeArgCallback<FabContentScope, Composer, Integer, Unit> fabContent;
    public final ThreeArgCallback<BottomSheetScope, Composer, Integer, Unit> bottomSheetContent;

    /**
     * The parameter order differs from the field order: top bar, snackbar, main content and bottom
     * bar come first, then sheetIndex and extended before the FAB content, then the style values,
     * the sheet content and the three ints.
     */
    public ScaffoldLambda(Modifier2 modifier2, SlotPair2 slotPair2,
            Function2<? super Composer, ? super Integer, Unit> function2,
            Function2<? super Composer, ? super Integer, Unit> function22,
            ThreeArgCallback<? super StateHolder, ? super Composer, ? super Integer, Unit> threeArgCallback,
            Function2<? super Composer, ? super Integer, Unit> function23, int i, boolean z,
            ThreeArgCallback<? super FabContentScope, ? super Composer, ? super Integer, Unit> threeArgCallback2,
            boolean z2, ContentScale2 contentScale2, float f, long j, long j2, long j3, long j4, long j5,
            ThreeArgCallback<? super BottomSheetScope, ? super Composer, ? super Integer, Unit> threeArgCallback3,
            int i2, int i3, int i4) {
        super(2);
        this.modifier = modifier2;
        this.slotPair = slotPair2;
        // These casts only drop wildcards; with erased generics they check nothing at runtime.
        this.topBar = (Function2<Composer, Integer, Unit>) function2;
        this.snackbarContent = (Function2<Composer, Integer, Unit>) function22;
        this.mainContent = (ThreeArgCallback<StateHolder, Composer, Integer, Unit>) threeArgCallback;
        this.bottomBar = (Function2<Composer, Integer, Unit>) function23;
        this.sheetIndex = i;
        this.extended = z;
        this.fabContent = (ThreeArgCallback<FabContentScope, Composer, Integer, Unit>) threeArgCallback2;
        this.fabVisible = z2;
        this.shape = contentScale2;
        this.elevation = f;
        this.containerColor = j;
        this.contentColor = j2;
        this.borderColor = j3;
        this.highlightColor = j4;
        this.overlayColor = j5;
        this.bottomSheetContent = (ThreeArgCallback<BottomSheetScope, Composer, Integer, Unit>) threeArgCallback3;
        // These three ints are passed after the composer, and invoke treats each one differently.
        this.flags = i2;
        this.changed = i3;
        this.changedDirty = i4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // flags gets bit 0 set before it passes through ChangedFlags.updateChangedFlags, changed
        // passes through unmodified, and changedDirty goes in raw; for example, a flags of 4
        // becomes 5 before the update.
        PickerContentKt.PickerContent(this.modifier, this.slotPair, this.topBar, this.snackbarContent, this.mainContent, this.bottomBar, this.sheetIndex, this.extended, this.fabContent, this.fabVisible, this.shape, this.elevation, this.containerColor, this.contentColor, this.borderColor, this.highlightColor, this.overlayColor, this.bottomSheetContent, composer, ChangedFlags.updateChangedFlags(this.flags | 1), ChangedFlags.updateChangedFlags(this.changed), this.changedDirty);
        return Unit.INSTANCE;
    }
}
