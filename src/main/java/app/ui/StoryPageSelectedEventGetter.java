/*
 * Singleton property reference that reads a HolderEventSource's onStoryPageSelectedEvent field,
 * registered with the name and signature of getOnStoryPageSelectedEvent.
 */
package app.ui;

public final class StoryPageSelectedEventGetter extends PropertyAccessor {
    public static final StoryPageSelectedEventGetter INSTANCE = new StoryPageSelectedEventGetter();

    @Override
    public final Object get(Object obj) {
        return ((HolderEventSource) obj).onStoryPageSelectedEvent;
    }

    public StoryPageSelectedEventGetter() {
        super(HolderEventSource.class, "onStoryPageSelectedEvent", "getOnStoryPageSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
