/*
 * A coroutine block that fills a share popup's channel bar. It sets the bar's channels from the
 * state's items, then installs a ShareGroupShotCardAction listener bound to the captured share
 * package and context. The popup's channelBar field is read separately for each step, and each
 * step is skipped on its own if the bar is null. invoke calls create for a fresh copy with the
 * given continuation and runs invokeSuspend on it. Trace begin and end markers bracket the work.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.chatnotice.banner.ShareGroupForAIGroupShotPopup;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseSuspendBlock;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.chatnotice.banner.ShareGroupForAIGroupShotPopup$onViewCreated$1$1",
   f = "ShareGroupForAIGroupShotPopup.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ShareGroupShotInvokeSuspend extends SuspendLambda implements Function2 {
   public final ShareGroupForAIGroupShotPopup popup;
   public final ProductListState2 state;
   public final SharePackage sharePackage;
   public final Context context;

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("ShareGroupForAIGroupShotPopup@b877.onViewCreated$1$1");
      CoroutineIntrinsics.getCoroutineSuspended();
      // A failed incoming result is rethrown here, before any view is touched.
      ResultUtils.throwOnFailure(result);
      ShareChannelBar channelBar = this.popup.channelBar;
      if (channelBar != null) {
         // The state's item list is handed over as the channel set, with false as the second
         // argument.
         channelBar.setChannels(this.state.items, false);
      }

      // Reading the field again means the listener goes to whatever bar the popup holds at this
      // point.
      channelBar = this.popup.channelBar;
      if (channelBar != null) {
         SharePackage sharePackage = this.sharePackage;
         Context context = this.context;
         channelBar.channelListener = new ShareGroupShotCardAction(context, sharePackage);
      }

      Unit unit = Unit.INSTANCE;
      TraceLogger.end("ShareGroupForAIGroupShotPopup@b877.onViewCreated$1$1");
      return unit;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      // Each invoke runs on a new instance from create, so no run shares continuation state with
      // another.
      return ((BaseSuspendBlock) (Object) this.create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   public ShareGroupShotInvokeSuspend(ShareGroupForAIGroupShotPopup popup, ProductListState2 state, SharePackage sharePackage,
         Context context, Continuation<? super ShareGroupShotInvokeSuspend> continuation) {
      // Arity 2 matches invoke's value and continuation arguments.
      super(2, (Continuation) continuation);
      this.popup = popup;
      this.state = state;
      this.sharePackage = sharePackage;
      this.context = context;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>) (Continuation) new ShareGroupShotInvokeSuspend(this.popup, this.state, this.sharePackage,
            this.context, (Continuation) continuation);
   }
}
