/*
 * Lambda that reads the scene navigation result fix integer through getIntValue, passing 0 and 2
 * before the key, and returns it boxed.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SceneNavigationResultFixProvider extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        try {
            ISettingsManager manager = SettingsManager2.getPrimaryProvider();
            int value = manager.getIntValue(
                    31744,
                    0,
                    2,
                    "scene_fix_navigationscene_result_missing_issue",
                    true
            );
            return value;
        } catch (Exception e) {
            // A failed read yields 0, which SceneNavigationResultFixEnabledProvider reports as
            // disabled.
            return 0;
        }
    }

    public SceneNavigationResultFixProvider() {
        super(0);
    }
}
