/*
 * Given an Assembler, calls mG2 twice on the held SceneryLayoutSelectorAssem: first with a new
 * SceneryLayoutTypeBinding (R.id.lwo), then with a new SceneryPictureBinding (R.id.pv6). Both of
 * these fill an AssemConfig rather than an AssemConfig2.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.layout.imageselector.SceneryLayoutSelectorAssem;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SceneryLayoutSelectorBindings extends BaseLambda implements Function1 {
          /**
           * Final and set once; a null value is stored without a check and passed to both mG2
           * calls.
           */
          public final SceneryLayoutSelectorAssem assem;

          public SceneryLayoutSelectorBindings(SceneryLayoutSelectorAssem sceneryLayoutSelectorAssem) {
                    super(1);
                    this.assem = sceneryLayoutSelectorAssem;
          }

          @Override
          public final Object invoke(Object o) {
                    Assembler assembler = (Assembler) o;
                    assembler.mG2(this.assem, new SceneryLayoutTypeBinding());
                    assembler.mG2(this.assem, new SceneryPictureBinding());
                    return Unit.INSTANCE;
          }
}
