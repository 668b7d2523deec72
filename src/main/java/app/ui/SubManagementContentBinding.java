/*
 * Fills an AssemConfig2 in place with SubManagementContentAssem and R.id.y4l, the same layout id
 * OneStopMainBinding sets. SubscriptionManagementFragmentBindings passes one to nG2.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.management.assem.SubManagementContentAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubManagementContentBinding extends BaseLambda implements Function1 {
          public SubManagementContentBinding() {
                    super(1);
          }

          @Override
          public final Object invoke(Object o) {
                    // Any argument that is not an AssemConfig2 makes this cast throw.
                    AssemConfig2 assemConfig = (AssemConfig2) o;
                    assemConfig.type = ClassTypes.of(SubManagementContentAssem.class);
                    assemConfig.layoutId = R.id.y4l;
                    return Unit.INSTANCE;
          }
}
