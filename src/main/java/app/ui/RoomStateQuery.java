package app.ui;

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicMultiLinker;

import kotlin.jvm.functions.Function0;

/**
 * Invoked by MultiLinkerWrapper.fetchUsers only while not disposed. Returns the linker's
 * fetchUsers result unchanged.
 */
public final class RoomStateQuery extends LambdaBase implements Function0 {
   public final MultiLinkerWrapper linker;

   @Override
   public final Object invoke() {
      LinkMicMultiLinker multiLinker = this.linker.linker;
      return multiLinker.fetchUsers();
   }

   public RoomStateQuery(MultiLinkerWrapper linker) {
      super(0);
      this.linker = linker;
   }
}
