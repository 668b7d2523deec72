/*
 * Function0 that looks up one view by a fixed resource id through findViewById on whatever the
 * layout selector assem's UiAbility0() returns.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.layout.imageselector.SceneryLayoutSelectorAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class SceneryLayoutSelectorSecondViewLookup extends LambdaBase implements Function0 {
    public final SceneryLayoutSelectorAssem $assem;

    public SceneryLayoutSelectorSecondViewLookup(SceneryLayoutSelectorAssem sceneryLayoutSelectorAssem) {
        super(0);
        this.$assem = sceneryLayoutSelectorAssem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Nothing is cached, so each invocation repeats the lookup.
        return this.$assem.UiAbility0().findViewById(R.id.lwp);
    }
}
