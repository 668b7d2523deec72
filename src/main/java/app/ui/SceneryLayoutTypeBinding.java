/*
 * Fills an AssemConfig in place with SceneryLayoutTypeAssem and R.id.lwo.
 * SceneryLayoutSelectorBindings passes one to the first of its mG2 calls.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.layout.imageselector.typechunk.SceneryLayoutTypeAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SceneryLayoutTypeBinding extends BaseLambda implements Function1 {
          public SceneryLayoutTypeBinding() {
                    super(1);
          }

          @Override
          public final Object invoke(Object o) {
                    // Any argument that is not an AssemConfig makes this cast throw.
                    AssemConfig assemConfig = (AssemConfig) o;
                    assemConfig.type = ClassTypes.of(SceneryLayoutTypeAssem.class);
                    assemConfig.layoutId = R.id.lwo;
                    return Unit.INSTANCE;
          }
}
