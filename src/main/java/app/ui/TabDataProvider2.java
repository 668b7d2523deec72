/*
 * Returns the discovery fragment class from the DiscoveryServiceProxy singleton on each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class TabDataProvider2 extends KotlinLambda implements Function0 {

    public TabDataProvider2() {
        super(0);
    }

    @Override
    public Object invoke() {
        return DiscoveryServiceProxy.INSTANCE.getFragmentClass();
    }

}
