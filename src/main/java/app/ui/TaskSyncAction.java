/*
 * Runs a task sync. It clears all task event bubbles and reads the task events held by the touch
 * point manager. When there are any, it passes them, with the bubble manager's pending events and
 * point showers, to the watch video, interactive and multi-domain services in that order.
 */
package app.ui;

import com.bytedance.touchpoint.api.model.TaskEvent;
import com.bytedance.touchpoint.api.service.IInteractiveService;
import com.bytedance.touchpoint.api.service.IMultiDomainService;
import com.bytedance.touchpoint.api.service.IWatchVideoService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Clears the task event bubbles and hands the current task events to the
 * watch-video, interactive and multi-domain services.
 */
public final class TaskSyncAction extends LambdaBase implements Function0 {
   public TaskSyncAction() {
      super(0);
   }

   public final Object invoke() {
      TaskEventBubbleManager bubbleManager = TaskEventBubbleManager.INSTANCE;
      // Bubbles are cleared first, even when there are no events to hand out.
      TaskEventBubbleManager.clearAll();
      LazyValue<TouchPointManager3> managerLazy = TouchPointManager3.instance;
      List<TaskEvent> taskEvents = TouchPointManagerAccessor.get().taskEvents;
      // A null or empty event list ends here, returning Unit without calling any service.
      if (taskEvents != null && !taskEvents.isEmpty()) {
         List<TouchPointTask2> pendingEvents = TaskEventBubbleManager.pendingEvents;
         // All three services receive the same pendingEvents list and pointShowers map, although
         // the interactive service gets no showers.
         Map<Integer, TouchPointShower<TaskEvent>> pointShowers = TaskEventBubbleManager.pointShowers;
         IWatchVideoService.defaultImpl.getClass();
         IWatchVideoService watchVideoService = WatchVideoServiceHolder.getWatchVideoService();
         // The watch video service may be absent and is skipped when null. The other two are
         // fetched from ServiceManager and called directly.
         if (watchVideoService != null) {
            watchVideoService.handleTaskEvents(pendingEvents, taskEvents, pointShowers);
         }

         ServiceManager.get().getService(IInteractiveService.class).handleInteractive(pendingEvents, taskEvents);
         ServiceManager.get().getService(IMultiDomainService.class).handleMultiDomain(pendingEvents, taskEvents, pointShowers);
      }

      // Unit is returned whether or not any service was called.
      return Unit.INSTANCE;
   }
}
