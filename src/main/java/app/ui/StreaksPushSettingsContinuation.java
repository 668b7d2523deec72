/*
 * Coroutine body that enables push settings, including the streaks key, for a
 * SingleChatNoticeViewModel. create binds the same view model to a new continuation, and invoke
 * creates and runs one at once. invokeSuspend completes in a single step and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.chatnoticenew.viewmodel.SingleChatNoticeViewModel;

import coroutines.SuspendTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.chatnoticenew.viewmodel.SingleChatNoticeViewModel$streaksPushSystemNotificationsOn$1", f = "SingleChatNoticeViewModel.kt", l = {}, m = "invokeSuspend")
public final class StreaksPushSettingsContinuation extends SuspendBlock implements Function2 {
   public final SingleChatNoticeViewModel viewModel;

   public StreaksPushSettingsContinuation(SingleChatNoticeViewModel viewModel, ContinuationHandle<? super StreaksPushSettingsContinuation> continuation) {
      super(2, (ContinuationHandle)continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final ContinuationHandle<Unit> create(Object value, ContinuationHandle<?> continuation) {
      return (ContinuationHandle)(new StreaksPushSettingsContinuation(this.viewModel, (ContinuationHandle)continuation));
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((SuspendTask)(Object)this.create(scope, (ContinuationHandle)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("SingleChatNoticeViewModel@3e8d.streaksPushSystemNotificationsOn$1");
      CoroutineMarkers.getSuspended();
      // Rethrows if the coroutine was resumed with a failure, before any setting is changed.
      ResultChecks.throwOnFailure(result);
      // The key list depends on the preview flag. When it is on, im_push_preview_v2 and
      // dm_streaks_push are joined by viewModel.joinWithComma; otherwise im_push comes first.
      // There is no catch here, unlike PushSettingsContinuation, so an exception leaves the
      // coroutine.
      DmSettingsHost.INSTANCE.batchSetPushSettingItems(UpdateSettingServiceDelegate.INSTANCE.isPreviewEnabled() ? this.viewModel.joinWithComma(new String[]{"im_push_preview_v2", "dm_streaks_push"}) : this.viewModel.joinWithComma(new String[]{"im_push", "im_push_preview_v2", "dm_streaks_push"}), 1, false, null, null);
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("SingleChatNoticeViewModel@3e8d.streaksPushSystemNotificationsOn$1");
      return unit;
   }
}
