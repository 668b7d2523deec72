package app.ui;

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicMultiLinker;

import kotlin.jvm.functions.Function0;

/**
 * Invoked by MultiLinkerWrapper.getAudienceList only while not disposed. Returns the linker's
 * audience list unchanged.
 */
public final class RtcStateQuery extends LambdaBase implements Function0 {
   public final MultiLinkerWrapper linker;

   @Override
   public final Object invoke() {
      LinkMicMultiLinker multiLinker = this.linker.linker;
      return multiLinker.getAudienceList();
   }

   public RtcStateQuery(MultiLinkerWrapper linker) {
      super(0);
      this.linker = linker;
   }
}
