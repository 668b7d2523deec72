/*
 * Factory for the story reveal avatar type. It pairs RevealMapper with a ring state machine built
 * from the reveal variant and keeps only StoryRevealEntryBase models.
 */
package app.ui;

public final class StoryRevealFactory extends BaseAvatarFactory {
    @Override
    public final StoryMapper createMapper(StoryInput model) {
        return new RevealMapper();
    }

    @Override
    public final AvatarStateMachine createStateMachine(StoryInput model) {
        // Throws ClassCastException for any input that is not a RevealVariant.
        RevealVariant variant = (RevealVariant) model;
        return new AvatarRingProvider2(variant);
    }

    @Override
    public final BusinessType getStoryType() {
        return BusinessType.STORY_REVEAL;
    }

    @Override
    public final StoryStateKey filterModel(StoryStateKey model) {
        // Any other model type yields null.
        if (!(model instanceof StoryRevealEntryBase)) {
            return null;
        }
        return model;
    }
}
