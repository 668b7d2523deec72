/*
 * Factory lambda returning a new SpaceBannerPanel each time it is invoked; it holds no state.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SpaceMemberStateFactory extends LambdaBase implements Function0 {
    public SpaceMemberStateFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new SpaceBannerPanel();
    }
}
