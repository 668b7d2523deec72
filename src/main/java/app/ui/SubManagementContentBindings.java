/*
 * Given an Assembler, makes one nG2 call with the held SubManagementContentAssem and a new
 * SubManagementLoadingBinding (SubManagementLoadingAssem, R.id.y55).
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.management.assem.SubManagementContentAssem;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubManagementContentBindings extends BaseLambda implements Function1 {
          /**
           * Final and set once; every invoke passes it unchanged to nG2.
           */
          public final SubManagementContentAssem assem;

          public SubManagementContentBindings(SubManagementContentAssem subManagementContentAssem) {
                    super(1);
                    this.assem = subManagementContentAssem;
          }

          @Override
          public final Object invoke(Object o) {
                    // The loading binding is created fresh on each call, so none is shared.
                    Assembler assembler = (Assembler) o;
                    assembler.nG2(this.assem, new SubManagementLoadingBinding());
                    return Unit.INSTANCE;
          }
}
