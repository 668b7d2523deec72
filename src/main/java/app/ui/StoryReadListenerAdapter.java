/*
 * Forwards publish events to an AvatarEventObserver and refreshes the StoryAvatarManager's
 * own-story status before reporting success or stop. Item added and item updated events are
 * ignored. A status change is forwarded only when its state is FAILED.
 */
package app.ui;

public final class StoryReadListenerAdapter implements PublishEventListener {
    public final AvatarEventObserver listener;
    public final StoryAvatarManager manager;

    @Override
    public void onItemAdded(String itemId) {

    }

    @Override
    public void onItemUpdated(ItemAction2 status, String itemId) {

    }

    public StoryReadListenerAdapter(AvatarEventObserver listener, StoryAvatarManager manager) {
        this.listener = listener;
        this.manager = manager;
    }

    @Override
    public void onPublishStatus(String itemId, StoryPublishScheduleInfo info) {
        // info must not be null; states other than FAILED are dropped without a callback.
        if (info.state.publishState == PublishState3.FAILED) {
            this.listener.onFailed();
        }
    }

    @Override
    public void onResult(PublishEvent3 result, String itemId) {
        this.listener.onResult(result.getValue(), itemId);
    }

    @Override
    public void onProgress(float value) {
        this.listener.onProgress(value);
    }

    @Override
    public void onSuccess() {
        // The refresh runs before the observer is told, so the manager's status is already updated
        // when onSuccess or onStop fires.
        this.manager.refreshMineStatus();
        this.listener.onSuccess();
    }

    @Override
    public void onStop(String itemId) {
        this.manager.refreshMineStatus();
        this.listener.onStop();
    }
}
