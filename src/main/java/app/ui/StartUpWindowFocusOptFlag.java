/*
 * Supplies the raw "start_up_window_focus_opt" integer setting as a zero-argument function,
 * returning whatever the settings read produces.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StartUpWindowFocusOptFlag extends Lambda implements Function0 {

    public StartUpWindowFocusOptFlag() {
        super(0);
    }

    // Reads the setting and falls back to 0 when reading fails.
    @Override
    public final Object invoke() {

        Object result;
        // Catching Throwable turns any failure of the settings call, an Error included, into the
        // fallback instead of letting it escape invoke.
        try {

            result =
                    SettingsProvider
                            .getInstance()
                            .getIntValue(31744, 0, 2, "start_up_window_focus_opt", true);

            ResultBox.constructor_impl(result);

        } catch (Throwable th) {

            result = new ResultFailure(th);
            ResultBox.constructor_impl(result);

        }

        // A successful read is returned unchanged, for example a stored 1 as a boxed 1.
        return ResultBox.exceptionOrNull_impl(result) != null ? 0 : result;

    }
}
