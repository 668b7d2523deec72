package app.ui;

public final class ScrollableBehaviorRule extends DependencyRule {
    public final CoordinatorLayoutLib.Behavior behavior;

    public ScrollableBehaviorRule(CoordinatorLayoutLib.Behavior behavior) {
        this.behavior = behavior;
    }

    // Dragging is refused only for a non-scrollable app bar that is fully collapsed.
    @Override
    public boolean accepts(AppBarChild v) {
        if (v instanceof ScrollableAppBar) {
            return ((ScrollableAppBar) v).scrollable || behavior.getTopAndBottomOffset() / v.getTotalScrollRange() > -1L;
        }
        return true;
    }
}
