/*
 * Builds the load-state adapter for a feed, with classId choosing which kind. Cases 0 and 1 wrap a
 * controller parked in the static FeedViewModelHolder.pendingController and differ in whether they
 * clear it. The other cases build fixed state types from the feed parameters or the list model,
 * and an unknown classId returns null.
 */
package app.ui;

import com.bytedance.jedi.arch.JediViewModel;

public class StateFactoryDispatcher implements LoadStateAdapterFactory {
    public final int classId;

    public StateFactoryDispatcher(int classId) {
        this.classId = classId;
    }

    @Override // app.ui.LoadStateAdapterFactory
    public final BaseStateViewModel createLoadStateAdapter(FeedParam2 feedParam2, BaseListModel<?, ?> baseListModel, JediViewModel<?> jediViewModel) {
        switch (this.classId) {
            case 0:
                AwemeListController controller = FeedViewModelHolder.pendingController;
                // Case 0 keeps the pending controller for reuse when the ScrollSpeedConfig setting
                // is on; otherwise it clears it, but only if the holder still has the controller
                // just read.
                if (!((Boolean) ScrollSpeedConfig.setting.getValue()).booleanValue() && FeedViewModelHolder.pendingController == controller) {
                    FeedViewModelHolder.pendingController = null;
                }
                String conversationId;
                // A null conversation id becomes an empty string, and with no pending controller
                // an EmptyState9 is returned instead.
                return controller != null ? new ConversationResult3(controller, (conversationId = feedParam2.getConversationId()) == null ? "" : conversationId) : new EmptyState9();
            case 1:
                AwemeListController claimedController = FeedViewModelHolder.pendingController;
                // Case 1 always claims the controller and clears it, so a second call gets
                // EmptyState9 until another controller is parked.
                FeedViewModelHolder.pendingController = null;
                String claimedConversationId;
                return claimedController != null ? new ConversationResult3(claimedController, (claimedConversationId = feedParam2.getConversationId()) == null ? "" : claimedConversationId) : new EmptyState9();
            case 2:
                return new UidBlueDotState(feedParam2.getUidList(), feedParam2.getBlueDotList());
            case 3:
                return new ContainerState3(baseListModel);
            case 4:
                return new ListStateA();
            case 5:
                return new ListStateB();
            case 6:
                return new ListStateC();
            case 7:
                return new ListStateD();
            case 8:
                // A list model that is not a ContainerStateBase, null included, gives a wrapper
                // around null.
                return new ContainerStateWrapper(baseListModel instanceof ContainerStateBase ? (ContainerStateBase) baseListModel : null);
            case 9:
                return new ListStateE();
            default:
                return null;
        }
    }
}
