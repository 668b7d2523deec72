/*
 * Fills an AssemConfig in place with SceneryBtmOperationAssem and R.id.ca_. BoardSceneryBindings
 * passes one to mG2 after its two nG2 calls.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.operationbtm.SceneryBtmOperationAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SceneryBtmOperationBinding extends BaseLambda implements Function1 {
          public SceneryBtmOperationBinding() {
                    super(1);
          }

          @Override
          public final Object invoke(Object o) {
                    // Any argument that is not an AssemConfig makes this cast throw.
                    AssemConfig assemConfig = (AssemConfig) o;
                    assemConfig.type = ClassTypes.of(SceneryBtmOperationAssem.class);
                    assemConfig.layoutId = R.id.ca_;
                    return Unit.INSTANCE;
          }
}
