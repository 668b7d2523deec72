/*
 * Fills an AssemConfig2 in place with SceneryLayoutSelectorAssem and R.id.luj.
 * BoardSceneryBindings passes one to nG2 right after the crop picture binding.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.layout.imageselector.SceneryLayoutSelectorAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SceneryLayoutSelectorBinding extends BaseLambda implements Function1 {
          public SceneryLayoutSelectorBinding() {
                    super(1);
          }

          @Override
          public final Object invoke(Object o) {
                    AssemConfig2 assemConfig = (AssemConfig2) o;
                    // Only these two fields are written; any other field of the config keeps
                    // whatever the caller set.
                    assemConfig.type = ClassTypes.of(SceneryLayoutSelectorAssem.class);
                    assemConfig.layoutId = R.id.luj;
                    return Unit.INSTANCE;
          }
}
