/*
 * Bottom tab model of kind STORY that wraps one top tab model given at construction. getTab
 * returns that same instance, and the name comes from the STORY bottom-tab string resource.
 */
package app.ui;

public final class StoryTopTab implements IBottomCameraShootModeUIModel  {
    public final ITopCameraShootModeUIModel tab;


    public StoryTopTab(ITopCameraShootModeUIModel tab) {
        this.tab = tab;
    }

    @Override
    public final String getName() {
        return StringResolver6.loadString(BottomTabKind.STORY.getNameResId());
    }

    @Override
    public final void reset() {
        // No state to reset
    }

    @Override
    public final BottomTabKind getShootMode() {
        return BottomTabKind.STORY;
    }

    @Override
    public final ITopCameraShootModeUIModel getTab()  {
        return this.tab;
    }
}
