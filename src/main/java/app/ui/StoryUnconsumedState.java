/*
 * Story state whose key is has_unconsumed_story_ followed by the flag; for example, a false flag
 * gives has_unconsumed_story_false. It also records an unconsumed count that the base class does
 * not receive.
 */
package app.ui;

public final class StoryUnconsumedState extends StoryStateBase {
    public final Boolean flag;
    public final FeedCardActions cardActions;
    /**
     * Stored only in this class, and not part of the key.
     */
    public final int unconsumedCount;

    public StoryUnconsumedState(Boolean flag, FeedCardActions cardActions, int unconsumedCount) {
        super(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("has_unconsumed_story_").append(flag)), flag, cardActions);
        this.flag = flag;
        this.cardActions = cardActions;
        this.unconsumedCount = unconsumedCount;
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
