/*
 * Wraps AigcBannerController's shouldBlock as a Function1 for AlveVexHandler. invoke parses
 * biz_extra with AigcPushMessageParser, then checks the controller's taskStates, keyed by
 * creationId. On first sight it seeds a DraftCoordinator entry, notifies AiLiveStatusUpdater if
 * the task manager has a current task, and blocks. Later messages are blocked only while the
 * stored status is PROCESSING, and each branch logs its decision.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AIGCPushMessage;
import com.ss.android.ugc.aweme.aigc.asynctask.ICreationAsyncTaskManager;
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage;

import kotlin.jvm.functions.Function1;

/**
 * Reference to the controller's {@code shouldBlock}: a push is blocked when its payload can't be
 * parsed, on the first message of a creation, and while that creation is still processing.
 */
public final class ShouldBlockFunction extends FunctionReferenceBase implements Function1 {
	public ShouldBlockFunction(AigcBannerController controller) {
		super(1, controller, AigcBannerController.class, "shouldBlock", "shouldBlock(Lcom/ss/android/ugc/aweme/alvevex/api/model/AlveVexMessage;)Z", 0);
	}

	@Override
	public final Object invoke(Object o) {
		AlveVexMessage pushMessage = (AlveVexMessage) o;
		AigcBannerController controller = (AigcBannerController) this.receiver;
		AIGCPushMessage message = AigcPushMessageParser.parseBizExtra(pushMessage.getBizExtraJsonStr());
		if (message == null) {
			// A null parse result comes from a missing, empty or malformed biz_extra; the push is
			// blocked and taskStates is left untouched.
			return true;
		}
		String creationId = message.creationId;
		boolean blocked;
		if (controller.taskStates.get(creationId) == null) {
			// Storing the entry first means a second push with the same creationId goes to the
			// status branch below.
			controller.taskStates.put(creationId, new DraftCoordinator(null, null, null, 31));
			ICreationAsyncTaskManager manager = AsyncTaskManagerProvider.getManager();
			if (manager != null) {
				if (manager.getCurrentTask() != null) {
					// AiLiveStatusUpdater is notified only when both the manager and its current
					// task are non-null.
					AiLiveStatusUpdater.handlePushMessage(message);
				}
			}
			blocked = true;
			AlogUtils.log(CreationAsyncTaskLogger.INSTANCE, "CreationAsyncTask",
				StringBuilderPool.release(StringBuilderPool.acquire().append("push handler blocked (first message), type: ")
					.append(pushMessage.getType()).append(", creationId: ").append(creationId)));
		} else {
			DraftCoordinator draft = controller.taskStates.get(creationId);
			// A null status, from no entry or an unset field, compares unequal to PROCESSING and
			// gives false.
			blocked = (draft != null ? draft.status : null) == AigcTaskStatus.PROCESSING;
			StringBuilder builder = StringBuilderPool.acquire().append("push handler check, creationId: ").append(creationId)
				.append(", status: ");
			DraftCoordinator current = controller.taskStates.get(creationId);
			// Logs the status and the decision, for example "status: PROCESSING, blocked: true".
			AlogUtils.log(CreationAsyncTaskLogger.INSTANCE, "CreationAsyncTask",
				StringBuilderPool.release(builder.append(current != null ? current.status : null).append(", blocked: ").append(blocked)));
		}
		return blocked;
	}
}
