/*
 * Function0 that looks up one view by a fixed resource id through findViewById on whatever the
 * assem's UiAbility0() returns.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.operationbtm.SceneryBtmOperationAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class SceneryBtmThirdViewLookup extends LambdaBase implements Function0 {
    public final SceneryBtmOperationAssem $assem;

    public SceneryBtmThirdViewLookup(SceneryBtmOperationAssem sceneryBtmOperationAssem) {
        super(0);
        this.$assem = sceneryBtmOperationAssem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Nothing is cached, so each invocation repeats the lookup.
        return this.$assem.UiAbility0().findViewById(R.id.fq6);
    }
}
