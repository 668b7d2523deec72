/*
 * State reducer that turns a CAStepUIStateFull into an error state carrying the stored code and
 * message.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SetErrorStateFunction extends LambdaBase implements Function1 {
   public final int errorCode;
   public final String errorMessage;

   public SetErrorStateFunction(int errorCode, String errorMessage) {
      super(1);
      this.errorCode = errorCode;
      this.errorMessage = errorMessage;
   }

   @Override
   public final Object invoke(Object state) {
      CAStepUIStateFull current = (CAStepUIStateFull) state;
      String message = this.errorMessage;
      // Copies with status ERROR, the message in two fields, the code as text (e.g. 404 becomes
      // "404") and TRUE for the boolean argument.
      return CAStepUIStateFull.copy(current, LoadingStatus3.ERROR, message, message, String.valueOf(this.errorCode), Boolean.TRUE, 32);
   }
}
