/*
 * Quota failure whose step is always QUOTA. It also keeps the total and remaining quota, and
 * either may be null.
 */
package app.ui;

public final class TaskQuotaException extends TaskStepException {
   public final Integer quota;
   public final Integer leftQuota;

   public TaskQuotaException(int errorCode, String errorMsg, String errorSource, Integer quota, Integer leftQuota, String failReasonMsg) {
      // When errorMsg is null, the message is built from the counts: for example, leftQuota 0 and
      // quota 5 give "Insufficient quota for designated task (0/5)".
      super("QUOTA", errorCode, errorMsg == null?StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Insufficient quota for designated task (").append(leftQuota).append('/').append(quota).append(')')):errorMsg, errorSource, failReasonMsg);
      this.quota = quota;
      this.leftQuota = leftQuota;
   }

   public final Integer getLeftQuota() {
      return this.leftQuota;
   }

   public final Integer getQuota() {
      return this.quota;
   }
}
