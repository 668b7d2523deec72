/*
 * Shared pass-through outcome: not blocked, not retryable, code 0 and an empty message. The values
 * are static constants, so the interceptors here return INSTANCE instead of allocating a new
 * result each time.
 */
package app.ui;

public final class SuccessResult implements InterceptResult {
   public static final SuccessResult INSTANCE = new SuccessResult();
   private static final boolean isBlocked = false;
   private static final boolean isRetryable = false;
   private static final int errorCode = 0;
   private static final String errorMsg = "";

   @Override
   public boolean isBlocked() {
      return isBlocked;
   }

   @Override
   public boolean isRetryable() {
      return isRetryable;
   }

   @Override
   public int getErrorCode() {
      return errorCode;
   }

   @Override
   public String getErrorMsg() {
      return errorMsg;
   }
}
