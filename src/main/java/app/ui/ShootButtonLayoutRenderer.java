/*
 * Captures a carousel state, a Modifier2, a ScrollState10, an int, three floats, an
 * EffectVisibility, a three-argument callback, two Function2 callbacks, a Function1 and two int
 * masks. On invoke it calls RecommendEffectComposables.content with all of them in the same order,
 * inserting the Composer taken from the first argument just before the two masks. The second
 * argument is read only as a Number and then discarded.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda that re-invokes RecommendEffectComposables.content with the captured arguments.
 */
public final class ShootButtonLayoutRenderer extends LambdaBase implements Function2 {
    public final CarouselUIState $effectItems;
    public final Modifier2 $onScrollStateChanged;
    public final ScrollState10 $verticalSpacing;
    public final int $gridSize;
    public final float $horizontalSpacing;
    public final float $selectedItem;
    public final float $selectedThumbnailUrl;
    public final EffectVisibility $onScroll;
    public final ThreeArgCallback<Integer, Boolean, String, Unit> $selectedTitle;
    public final Function2<String, Integer, Unit> $this_apply;
    public final Function1<Boolean, Unit> $onScrollToTop;
    public final Function2<Integer, Integer, Unit> $onScrollToEnd;
    public final int $$changed;
    public final int $$default;

    /**
     * Fields follow parameter order, not their names: the Modifier2 sits in $onScrollStateChanged,
     * the ScrollState10 in $verticalSpacing, the int in $gridSize, and the three floats in
     * $horizontalSpacing, $selectedItem and $selectedThumbnailUrl.
     */
    public ShootButtonLayoutRenderer(CarouselUIState carouselUIState, Modifier2 modifier2, ScrollState10 scrollState10, int i, float f, float f2, float f3, EffectVisibility effectVisibility, ThreeArgCallback<? super Integer, ? super Boolean, ? super String, Unit> threeArgCallback, Function2<? super String, ? super Integer, Unit> function2, Function1<? super Boolean, Unit> function1, Function2<? super Integer, ? super Integer, Unit> function22, int i2, int i3) {
        // Arity 2 matches invoke, which takes the Composer and an int.
        super(2);
        this.$effectItems = carouselUIState;
        this.$onScrollStateChanged = modifier2;
        this.$verticalSpacing = scrollState10;
        this.$gridSize = i;
        this.$horizontalSpacing = f;
        this.$selectedItem = f2;
        this.$selectedThumbnailUrl = f3;
        this.$onScroll = effectVisibility;
        // Unchecked casts that only narrow the wildcard callback types; because generics are
        // erased, nothing is checked at runtime.
        this.$selectedTitle = (ThreeArgCallback<Integer, Boolean, String, Unit>) threeArgCallback;
        this.$this_apply = (Function2<String, Integer, Unit>) function2;
        this.$onScrollToTop = (Function1<Boolean, Unit>) function1;
        this.$onScrollToEnd = (Function2<Integer, Integer, Unit>) function22;
        this.$$changed = i2;
        this.$$default = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // $$changed is ORed with 1 before updateChangedFlags, so its lowest bit is always set;
        // $$default goes through updateChangedFlags unchanged.
        RecommendEffectComposables.content(this.$effectItems, this.$onScrollStateChanged, this.$verticalSpacing, this.$gridSize, this.$horizontalSpacing, this.$selectedItem, this.$selectedThumbnailUrl, this.$onScroll, this.$selectedTitle, this.$this_apply, this.$onScrollToTop, this.$onScrollToEnd, composer, ChangedFlags.updateChangedFlags(this.$$changed | 1), ChangedFlags.updateChangedFlags(this.$$default));
        return Unit.INSTANCE;
    }
}
