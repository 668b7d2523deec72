/*
 * Returns the enableStrategy switch of the slide configuration in SlideBoostSettings.slideLazy.
 * The cast expects a ThreadBoostConfigs, which SlideConfigLoader returns.
 */
package app.ui;

import com.ss.android.ugc.aweme.boost.ThreadBoostConfigs;

import kotlin.jvm.functions.Function0;

public final class SlideEnabledProvider extends LambdaBase implements Function0 {
    public SlideEnabledProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ((ThreadBoostConfigs) SlideBoostSettings.slideLazy.getValue()).enableStrategy;
    }
}
