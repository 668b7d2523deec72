/*
 * Step that runs a SerialSendBlock over the input list on the background dispatcher; upload
 * callbacks read its listener field when they fire.
 */
package app.ui;

import java.util.List;

public final class SerialSendStep implements SuspendStep {
   public SendMessageListener2 messageListener;

   @Override
   public final Object invoke(Object input, RunSerialOnceSafeContinuation continuation) {
      List items = (List) input;
      return CoroutineRunner.runOn(continuation, CoroutineDispatchers.background, new SerialSendBlock(items, this, null));
   }
}
