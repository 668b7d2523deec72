/*
 * Singleton factory for the simple story avatar type. It creates a mapper and a state machine
 * built from an activity avatar config, and it lets only StoryState models through its filter.
 */
package app.ui;

public final class SimpleStoryFactory extends BaseAvatarFactory {

    public static final SimpleStoryFactory INSTANCE;

    static {
        SimpleStoryFactory storyFactory = new SimpleStoryFactory();
        INSTANCE = storyFactory;
    }

    @Override
    public final BusinessType getStoryType() {
        return BusinessType.SIMPLE_STORY;
    }

    @Override
    public final StoryMapper createMapper(StoryInput model) {
        // Creates a new mapper on each call.
        return new AvatarStateFactory();
    }

    @Override
    public final AvatarStateMachine createStateMachine(StoryInput model) {
        // Throws ClassCastException if the input is not an ActivityAvatarConfig.
        ActivityAvatarConfig config = (ActivityAvatarConfig) model;
        return new IconBadgeProvider(config);
    }

    @Override
    public final StoryStateKey filterModel(StoryStateKey model) {
        // Any model that is not a StoryState yields null.
        if (!(model instanceof StoryState)) {
            return null;
        }
        return model;
    }
}
