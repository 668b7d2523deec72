/*
 * Tab factory for the STORY tab. getComponent returns the value held by componentLazy, made by
 * StoryTabViewFactory and cast to FeedComponent.
 */
package app.ui;

public final class StoryToolBarTab extends BaseTabFactory {
    public final DeferredValue2 componentLazy = LazyFactory2.createLazy(new StoryTabViewFactory());

    @Override
    public final FeedComponent getComponent() {
        return (FeedComponent) this.componentLazy.getValue();
    }

    @Override
    public final TabType15 getTabType() {
        return TabType15.STORY;
    }
}
