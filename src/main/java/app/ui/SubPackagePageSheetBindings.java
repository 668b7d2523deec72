/*
 * Given an Assembler, makes one mG2 call with the held SubPackagePageSheet and a new
 * SubLoadingBallBinding (SubLoadingBallAssem, R.id.pb2).
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.ui.SubPackagePageSheet;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubPackagePageSheetBindings extends BaseLambda implements Function1 {
          /**
           * Same shape as PgcSubPackagePageSheetBindings, but this sheet type and its loading
           * assem come from the subscription package, not pgcsubscription.
           */
          public final SubPackagePageSheet sheet;

          public SubPackagePageSheetBindings(SubPackagePageSheet subPackagePageSheet) {
                    super(1);
                    this.sheet = subPackagePageSheet;
          }

          @Override
          public final Object invoke(Object o) {
                    Assembler assembler = (Assembler) o;
                    assembler.mG2(this.sheet, new SubLoadingBallBinding());
                    return Unit.INSTANCE;
          }
}
