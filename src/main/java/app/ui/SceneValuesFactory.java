/*
 * Returns every SceneType12 constant as a list, in declaration order.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SceneValuesFactory extends LambdaBase implements Function0 {
    public SceneValuesFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ArrayUtils.asList(SceneType12.values());
    }
}
