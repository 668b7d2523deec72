/*
 * Classifies a failure, passing 11 as the default error code. A RestartException is CLIENT, and
 * otherwise the category follows network connectivity.
 */
package app.ui;

public final class SecondaryErrorWrapper extends BaseErrorWrapper {
   public SecondaryErrorWrapper(Throwable error) {
      super(error);
   }

   @Override
   public final int getErrorCode() {
      Throwable error = this.getThrowable();
      return CompileErrorHelper.errorCodeOrDefault(11, error);
   }

   @Override
   public final ErrorCategory4 getErrorCategory() {
      if (this.getThrowable() instanceof RestartException) {
         return ErrorCategory4.CLIENT;
      }

      boolean connected;
      try {
         // If the connectivity check throws, the device counts as offline.
         connected = NetworkMonitor.INSTANCE.isConnected();
      } catch (Exception e) {
         connected = false;
      }

      // A connected device gives CLIENT, so SERVER comes only from an offline device or a failed
      // check.
      if (connected) {
         return ErrorCategory4.CLIENT;
      }

      return ErrorCategory4.SERVER;
   }
}
