/*
 * Lambda that turns the scene navigation fix integer into a boolean, true only when it equals
 * fixEnabledValue, which is 1, so a value of 2 gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SceneNavigationResultFixEnabledProvider extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        Object value = SceneNavigationResultFixHolder.fixValueLazy.getValue();
        int current = ((Number) value).intValue();
        return (current == SceneNavigationResultFixHolder.fixEnabledValue);
    }

    public SceneNavigationResultFixEnabledProvider() {
        super(0);
    }
}
