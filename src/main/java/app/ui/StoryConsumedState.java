/*
 * Story state whose key is has_consumed_story_ followed by the flag; for example, a true flag
 * gives has_consumed_story_true. The flag and card actions are kept both here and in the base
 * class.
 */
package app.ui;

public final class StoryConsumedState extends StoryStateBase {
    public final Boolean flag;
    public final FeedCardActions cardActions;

    public StoryConsumedState(Boolean flag, FeedCardActions cardActions) {
        super(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("has_consumed_story_").append(flag)), flag, cardActions);
        this.flag = flag;
        this.cardActions = cardActions;
    }

    @Override
    public final FeedCardActions getStoryInfo() {
        return this.cardActions;
    }

    @Override
    public final Boolean getFlag() {
        return this.flag;
    }
}
