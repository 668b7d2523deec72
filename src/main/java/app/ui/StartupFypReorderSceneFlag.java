/*
 * Supplies the raw "startup_fyp_fragment_reorder_scene" integer setting as
 * StartupFypReorderFlags.value, which both scene-bit lazies mask.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StartupFypReorderSceneFlag extends Lambda implements Function0 {

    public StartupFypReorderSceneFlag() {
        super(0);
    }

    // Reads the setting and falls back to 0 when reading fails.
    @Override
    public final Object invoke() {

        Object result;
        // Any Throwable from the settings call, an Error included, is wrapped as a failure, so the
        // single check below handles both paths.
        try {

            result =
                    SettingsProvider
                            .getInstance()
                            .getIntValue(31744, 0, 2, "startup_fyp_fragment_reorder_scene", true);

            ResultBox.constructor_impl(result);

        } catch (Throwable th) {

            result = new ResultFailure(th);
            ResultBox.constructor_impl(result);

        }

        // A stored 2 comes back unchanged and so enables reordering only outside the primary
        // scene.
        return ResultBox.exceptionOrNull_impl(result) != null ? 0 : result;

    }
}
