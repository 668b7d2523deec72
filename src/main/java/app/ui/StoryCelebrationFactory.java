/*
 * Singleton factory for the story celebration avatar type. It pairs CelebrationMapper with a badge
 * state machine and accepts only CelebrationStatus models.
 */
package app.ui;

public final class StoryCelebrationFactory extends BaseAvatarFactory {
    public static final StoryCelebrationFactory INSTANCE = new StoryCelebrationFactory();

    @Override
    public final StoryMapper createMapper(StoryInput model) {
        return new CelebrationMapper();
    }

    @Override
    public final AvatarStateMachine createStateMachine(StoryInput model) {
        // Throws ClassCastException for any input that is not an EmptyVariant.
        EmptyVariant variant = (EmptyVariant) model;
        return new AvatarBadgeProvider(variant);
    }

    @Override
    public final BusinessType getStoryType() {
        return BusinessType.STORY_CELEBRATION;
    }

    @Override
    public final StoryStateKey filterModel(StoryStateKey model) {
        // Any other model type yields null.
        if (!(model instanceof CelebrationStatus)) {
            return null;
        }
        return model;
    }
}
