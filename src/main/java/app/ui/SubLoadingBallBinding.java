/*
 * Fills an AssemConfig in place with the subscription package's SubLoadingBallAssem and R.id.pb2.
 * PgcSubLoadingBallBinding uses the same layout id with its own type of that name, and
 * SubPackagePageSheetBindings passes this one to mG2.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.assem.SubLoadingBallAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubLoadingBallBinding extends BaseLambda implements Function1 {
          public SubLoadingBallBinding() {
                    super(1);
          }

          @Override
          public final Object invoke(Object o) {
                    AssemConfig assemConfig = (AssemConfig) o;
                    assemConfig.type = ClassTypes.of(SubLoadingBallAssem.class);
                    assemConfig.layoutId = R.id.pb2;
                    return Unit.INSTANCE;
          }
}
