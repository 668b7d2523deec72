/*
 * Helpers that build template-loading chains on an API call and attach toast error handling.
 */
package app.ui;

import Y.ReminderConsumer;
import app.lambda.TemplateLoadFunction;

public final class TemplateObservablesKt {

    public static final DraftTask loadTemplates(ApiCall2 anchorUseCasesServerImpl, String str, String str2) {
        // Both steps use the same two strings and differ only in the final argument, 0 for the
        // peek step and 1 for the then step.
        return anchorUseCasesServerImpl.peek(new TemplateLoadFunction(str, str2, 0)).then(new TemplateLoadFunction(str, str2, 1));
    }

    public static final DraftTask loadMyTemplates(ApiCall2 anchorUseCasesServerImpl, String str, String str2) {
        return anchorUseCasesServerImpl.then(new ReminderConsumer(str, str2, 0));
    }

    public static final DraftTask handleErrors(DraftTask draftTask) {
        // Errors are shown through the shared ToastApiErrorHandler instance.
        return draftTask.doOnError(ToastApiErrorHandler.INSTANCE);
    }
}
