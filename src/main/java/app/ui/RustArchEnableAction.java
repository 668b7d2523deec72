/*
 * Reacts to a Rust architecture switch. A LinkMicEventListener2 listener gets an RTC re-init error
 * when RTC is inactive and is then told to reinit, and when the debug flag is on a
 * RustArchEnableEvent is posted.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError;
import com.bytedance.android.livesdk.dataChannel.RustArchEnableEvent;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RustArchEnableAction extends LambdaBase implements Function0 {
   public final RustLinkerBiz room;

   @Override
   public final Object invoke() {
      RustLinkerBiz linker = this.room;
      LinkEventListener listener = linker.rtcClient;
      // Listeners of any other type, or a null one, skip both the error and the reinit.
      if (listener instanceof LinkMicEventListener2) {
         LinkMicEventListener2 rustListener = (LinkMicEventListener2) listener;
         // The error is reported only while RTC is inactive. reinit then runs in both cases.
         if (!linker.rtcActive) {
            rustListener.onLinkCoreError(LinkCoreError.Companion.getRTC_REINIT_ERROR());
         }

         rustListener.reinit();
      }

      // The log line and the event post depend only on DebugFlags17.enabled, not on whether a
      // listener was found.
      if (DebugFlags17.enabled) {
         RustLinkerBiz current = this.room;
         LinkMicALogger.dWithSource(current.logContext, current.logTag,
               "DataChannelGlobal.postEvent(RustArchEnableEvent::class.java, (scene to false))", null, null);
         DataChannelGlobal global = DataChannelGlobal.LLILLJJLI;
         Class eventClass = RustArchEnableEvent.class;
         Integer scene = this.room.scene;
         Boolean enabled = Boolean.FALSE;
         // Posts the event class with a Pair of the linker's scene and false, where scene may be
         // null.
         global.bG2(eventClass, new Pair<>(scene, enabled));
      }

      return Unit.INSTANCE;
   }

   public RustArchEnableAction(RustLinkerBiz room) {
      super(0);
      this.room = room;
   }
}
