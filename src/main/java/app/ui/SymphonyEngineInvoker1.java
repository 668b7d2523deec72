/*
 * Kotlin lambda of arity one that casts its argument to SymphonyEngine and calls joinRoom with the
 * room id, user id, token and channel captured at construction. It returns joinRoom's result, and
 * an argument of another type fails with ClassCastException.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.SymphonyEngine;

import kotlin.jvm.functions.Function1;

public final class SymphonyEngineInvoker1 extends LambdaBase implements Function1 {
   public final String roomId;
   public final String userId;
   public final String token;
   public final String channel;

   @Override
   public final Object invoke(Object engine) {
      return ((SymphonyEngine) engine).joinRoom(roomId, userId, token, channel);
   }

   public SymphonyEngineInvoker1(String roomId, String userId, String token, String channel) {
      super(1);
      this.roomId = roomId;
      this.userId = userId;
      this.token = token;
      this.channel = channel;
   }
}
