/*
 * Copies the page state with its third field set to true; mask 251 keeps every other field
 * unchanged.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ShowOptInStateFunction extends LambdaBase implements Function1 {
    public ShowOptInStateFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return ButtonLoadingHolder.copy$default((ButtonLoadingHolder) obj, null, false, true, false, null, false, null, null, 251);
    }
}
