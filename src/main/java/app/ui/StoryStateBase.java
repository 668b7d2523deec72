/*
 * Common base for story states. It stores a string key, a flag and card actions, returns the key
 * through StoryStateKey and lets subclasses override the flag and card accessors.
 */
package app.ui;

public abstract class StoryStateBase implements StoryStateKey {
    public final String key;
    public final Boolean flag;
    public final FeedCardActions cardActions;

    public StoryStateBase(String key, Boolean flag, FeedCardActions cardActions) {
        this.key = key;
        this.flag = flag;
        this.cardActions = cardActions;
    }

    public FeedCardActions getStoryInfo() {
        return this.cardActions;
    }

    public Boolean getFlag() {
        return this.flag;
    }

    /**
     * Declared final, so every subclass reports exactly the key that was passed to this
     * constructor.
     */
    @Override
    public final String getString() {
        return this.key;
    }
}
