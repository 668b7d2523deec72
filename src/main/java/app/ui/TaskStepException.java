/*
 * Base failure for one task step. It records the step name, a numeric code, a message, a source
 * and a failure reason, and hands AigcException a one-line summary. Subclasses supply their own
 * errorMsg text or step name through this constructor.
 */
package app.ui;

public class TaskStepException extends AigcException {

    public final int errorCode;
    public final String errorMsg;
    public final String errorSource;
    public final String failReasonMsg;
    public final String step;

    public TaskStepException(String step, int errorCode, String errorMsg, String errorSource, String failReasonMsg) {
        // The summary takes the form "Task failed at step S errorCode=N msg=M": for example, step
        // UPLOAD, code 3 and msg timeout give "Task failed at step UPLOAD errorCode=3
        // msg=timeout". null is passed as the second argument.
        super(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                                  .append("Task failed at step ")
                                  .append(step)
                                  .append(" errorCode=")
                                  .append(errorCode)
                                  .append(" msg=")
                                  .append(errorMsg)), null);
        this.step = step;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.errorSource = errorSource;
        this.failReasonMsg = failReasonMsg;
    }

    public final int getErrorCode() {
        return errorCode;
    }

    public final String getErrorMsg() {
        return errorMsg;
    }

    public final String getErrorSource() {
        return errorSource;
    }

    public final String getFailReasonMsg() {
        return failReasonMsg;
    }

    public final String getStep() {
        return step;
    }
}
