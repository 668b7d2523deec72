/*
 * Fills an AssemConfig2 in place with SceneryCropPictureAssem and R.id.eyg. BoardSceneryBindings
 * passes one to the first of its nG2 calls.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.zoom.SceneryCropPictureAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SceneryCropPictureBinding extends BaseLambda implements Function1 {
          public SceneryCropPictureBinding() {
                    super(1);
          }

          @Override
          public final Object invoke(Object o) {
                    // Any argument that is not an AssemConfig2 makes this cast throw
                    // ClassCastException.
                    AssemConfig2 assemConfig = (AssemConfig2) o;
                    assemConfig.type = ClassTypes.of(SceneryCropPictureAssem.class);
                    assemConfig.layoutId = R.id.eyg;
                    return Unit.INSTANCE;
          }
}
