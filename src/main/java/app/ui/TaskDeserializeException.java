/*
 * Task step failure for a deserialization error, with its message built from the target, source
 * and reason.
 */
package app.ui;

public final class TaskDeserializeException extends TaskStepException {

    public TaskDeserializeException(
            String step,
            int errorCode,
            String reason,
            String raw,
            String detail,
            String message,
            String param) {
        // For example, message Config, detail json and reason bad give "Failed to deserialize
        // Config from json \nbad ". raw becomes the base class's errorSource and param becomes its
        // failReasonMsg.
        super(step, errorCode, StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                                       .append("Failed to deserialize ")
                                       .append(message)
                                       .append(" from ")
                                       .append(detail)
                                       .append(" \n")
                                       .append(reason)
                                       .append(' ')), raw, param);
    }
}
