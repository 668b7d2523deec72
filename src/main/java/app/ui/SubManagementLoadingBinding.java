/*
 * Fills an AssemConfig2 in place with SubManagementLoadingAssem and R.id.y55.
 * SubManagementContentBindings passes one to nG2 together with its content assem.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.management.assem.SubManagementLoadingAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubManagementLoadingBinding extends BaseLambda implements Function1 {
          public SubManagementLoadingBinding() {
                    super(1);
          }

          @Override
          public final Object invoke(Object o) {
                    // Any argument that is not an AssemConfig2 makes this cast throw.
                    AssemConfig2 assemConfig = (AssemConfig2) o;
                    assemConfig.type = ClassTypes.of(SubManagementLoadingAssem.class);
                    assemConfig.layoutId = R.id.y55;
                    return Unit.INSTANCE;
          }
}
