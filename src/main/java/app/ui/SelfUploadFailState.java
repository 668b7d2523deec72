/*
 * Story state for a failed self upload. It is keyed by the fixed string self_upload_fail and
 * carries a flag and card actions, both of which are also passed to the base class.
 */
package app.ui;

public final class SelfUploadFailState extends StoryStateBase {
    public final Boolean flag;
    public final FeedCardActions cardActions;

    public SelfUploadFailState(Boolean flag, FeedCardActions cardActions) {
        super("self_upload_fail", flag, cardActions);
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
