/*
 * Condition4 that asks a LazyBeyondBoundsModifier whether items lie beyond a given interval and
 * index.
 */
package app.ui;

public final class SizeCondition implements Condition4 {
    public final LazyBeyondBoundsModifier viewModel;
    public final ValueBox<BoundsInterval> items;
    public final int index;

    public SizeCondition(LazyBeyondBoundsModifier viewModel, ValueBox<BoundsInterval> items, int index) {
        this.viewModel = viewModel;
        this.items = items;
        this.index = index;
    }

    @Override
    public final boolean test() {
        // The box's element is read at test time, not at construction, so later updates to the box
        // are seen.
        return this.viewModel.hasItemsBeyond(this.items.element, this.index);
    }
}
