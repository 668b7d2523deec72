/*
 * Singleton factory for the story relation avatar type. RelationMapper turns a User into a
 * relation state, and a follow-button state machine is built from relation data. Only
 * UserRelationState models pass the filter.
 */
package app.ui;

public final class StoryRelationFactory extends BaseAvatarFactory {

    public static final StoryRelationFactory INSTANCE;

    static {
        StoryRelationFactory relationFactory = new StoryRelationFactory();
        INSTANCE = relationFactory;
    }

    @Override
    public final BusinessType getStoryType() {
        return BusinessType.STORY_RELATION;
    }

    @Override
    public final StoryMapper createMapper(StoryInput model) {
        // Creates a new mapper on each call.
        return new RelationMapper();
    }

    @Override
    public final AvatarStateMachine createStateMachine(StoryInput model) {
        // Throws ClassCastException if the input is not RelationData2.
        RelationData2 data = (RelationData2) model;
        return new FollowButtonNode(data);
    }

    @Override
    public final StoryStateKey filterModel(StoryStateKey model) {
        if (!(model instanceof UserRelationState)) {
            return null;
        }
        return model;
    }
}
