package app.ui;

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicCrossLinker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Calls setupRtc on the LinkMicCrossLinker it receives. The int userId is widened to long, so a
 * negative id stays negative.
 */
public final class RtcSetupAction extends LambdaBase implements Function1 {
   public final int userId;
   public final boolean enabled;
   public final String sourceId;

   @Override
   public final Object invoke(Object arg) {
      LinkMicCrossLinker crossLinker = (LinkMicCrossLinker)arg;
      crossLinker.setupRtc(
         (long)this.userId,
         this.sourceId,
         this.enabled
      );
      return Unit.INSTANCE;
   }

   public RtcSetupAction(int userId, boolean enabled, String sourceId) {
      super(1);
      this.userId = userId;
      this.enabled = enabled;
      this.sourceId = sourceId;
   }
}
