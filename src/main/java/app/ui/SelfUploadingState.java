/*
 * Story state for an upload in progress, keyed by self_uploading. Besides the flag and card
 * actions it keeps StoryData, which the base class does not receive.
 */
package app.ui;

public final class SelfUploadingState extends StoryStateBase {
    public final Boolean flag;
    public final StoryData storyData;
    public final FeedCardActions cardActions;

    public SelfUploadingState(Boolean flag, StoryData storyData, FeedCardActions cardActions) {
        super("self_uploading", flag, cardActions);
        this.flag = flag;
        this.storyData = storyData;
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
