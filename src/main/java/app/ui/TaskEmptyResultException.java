/*
 * Reports a task that finished with an empty result. A fixed first line is placed before errorMsg,
 * and the other arguments pass unchanged to TaskStepException.
 */
package app.ui;

public final class TaskEmptyResultException extends TaskStepException {
   public TaskEmptyResultException(String step, int errorCode, String errorMsg, String errorSource, String failReasonMsg) {
      super(step, errorCode, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Task finished with empty result\n").append(errorMsg)), errorSource, failReasonMsg);
   }
}
