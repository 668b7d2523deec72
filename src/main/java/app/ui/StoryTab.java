/*
 * Top tab model for the STORY shoot mode. Its name comes from the STORY string resource,
 * getTooltip always returns null and reset does nothing. The default-selected flag starts false
 * until setDefaultSelected changes it.
 */
package app.ui;

public final class StoryTab implements ITopCameraShootModeUIModel {
    public boolean defaultSelected = false;

    @Override
    public final String getName() {
        return StringResolver6.loadString(TabType3.STORY.getNameResId());
    }

    @Override
    public final TopTabTooltipModel getTooltip() {
        // No tooltip for STORY mode
        return null;
    }

    @Override
    public final void setDefaultSelected(boolean value) {
        this.defaultSelected = value;
    }

    @Override
    public final boolean isDefault()  {
        return this.defaultSelected;
    }

    @Override
    public final TabType3 getShootMode() {
        return TabType3.STORY;
    }

    @Override
    public final void reset() {
        // No state to reset for STORY mode
    }
}
