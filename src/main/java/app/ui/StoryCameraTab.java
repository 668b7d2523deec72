/*
 * Tab factory for STORY_CAMERA. getComponent returns the value held by componentLazy, made from
 * StoryCameraTabFactory and cast to FeedComponent.
 */
package app.ui;

public final class StoryCameraTab extends BaseTabFactory {
    public final DeferredValue2 componentLazy = LazyFactory2.createLazy(new StoryCameraTabFactory());

    @Override
    public final FeedComponent getComponent() {
        return (FeedComponent) this.componentLazy.getValue();
    }

    @Override
    public final TabType15 getTabType() {
        return TabType15.STORY_CAMERA;
    }
}
