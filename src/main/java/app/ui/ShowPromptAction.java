/*
 * Shows a toast with the server exception's prompt, and falls back to the string resource resId
 * when there is no exception or the prompt is null or empty; returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowPromptAction extends LambdaBase implements Function0 {
    public final ApiServerException promptSource;
    public final int resId;

    @Override
    public final Object invoke() {
        ApiServerException apiServerException = this.promptSource;
        String prompt = apiServerException == null ? null : apiServerException.getPrompt();

        // An empty prompt counts as missing, so a prompt of "" shows the fallback text.
        if (prompt == null || prompt.length() <= 0) {
            prompt = DisplayUtils.getStringResource(this.resId);
        }
        ToastUtils.show(prompt);
        return Unit.INSTANCE;
    }

    public ShowPromptAction(ApiServerException apiServerException, int i) {
        super(0);
        this.promptSource = apiServerException;
        this.resId = i;
    }
}
