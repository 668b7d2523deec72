/*
 * A shared property reference to HolderEventSource's onStoryPageSelectedEvent field; the single
 * INSTANCE is made in the static initializer, and get casts the receiver to HolderEventSource and
 * returns the field.
 */
package app.ui;

public final class StoryPageSelectedEventRef2
extends MutablePropertyReference1 {
    public static final StoryPageSelectedEventRef2 INSTANCE;

    static {
        StoryPageSelectedEventRef2 storyPageSelectedEventRef2;
        INSTANCE = storyPageSelectedEventRef2 = new StoryPageSelectedEventRef2();
    }

    public StoryPageSelectedEventRef2() {
        super(HolderEventSource.class, "onStoryPageSelectedEvent", "getOnStoryPageSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object object) {
        return ((HolderEventSource)object).onStoryPageSelectedEvent;
    }
}
