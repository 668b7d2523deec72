/*
 * Rejects consumption with code 19996 when the host has no room, unless the scene is join-enigma,
 * which proceeds without one.
 */
package app.ui;

public final class RoomNullInterceptor extends ConsumeInterceptor {
   @Override
   public InterceptResult intercept(InterceptorInput<ConsumeRequest> input) {
      return this.host.getRoom() != null
            || input.payload.input.sceneType == CoinConsumeSceneType.TYPE_JOIN_ENIGMA
         ? SuccessResult.INSTANCE
         : new RejectResult("consume_fail_room_is_null", 19996);
   }

   public RoomNullInterceptor(InterceptorParams params) {
      super(params);
   }
}
