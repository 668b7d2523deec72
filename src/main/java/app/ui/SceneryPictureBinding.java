/*
 * Fills an AssemConfig in place with SceneryPictureAssem and R.id.pv6.
 * SceneryLayoutSelectorBindings passes one to the second of its mG2 calls.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.layout.imageselector.picturechunk.SceneryPictureAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SceneryPictureBinding extends BaseLambda implements Function1 {
          public SceneryPictureBinding() {
                    super(1);
          }

          @Override
          public final Object invoke(Object o) {
                    // Any argument that is not an AssemConfig makes this cast throw.
                    AssemConfig assemConfig = (AssemConfig) o;
                    assemConfig.type = ClassTypes.of(SceneryPictureAssem.class);
                    assemConfig.layoutId = R.id.pv6;
                    return Unit.INSTANCE;
          }
}
