/*
 * Given an Assembler, makes one nG2 call with the held SubscriptionManagementFragmentV2 and a new
 * SubManagementContentBinding (SubManagementContentAssem, R.id.y4l). SubManagementContentBindings
 * then pairs that assem type with a loading binding.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.management.fragment.SubscriptionManagementFragmentV2;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubscriptionManagementFragmentBindings extends BaseLambda implements Function1 {
          /**
           * Set once by the constructor, never null-checked, and passed unchanged to nG2.
           */
          public final SubscriptionManagementFragmentV2 fragment;

          public SubscriptionManagementFragmentBindings(SubscriptionManagementFragmentV2 subscriptionManagementFragmentV2) {
                    super(1);
                    this.fragment = subscriptionManagementFragmentV2;
          }

          @Override
          public final Object invoke(Object o) {
                    Assembler assembler = (Assembler) o;
                    assembler.nG2(this.fragment, new SubManagementContentBinding());
                    return Unit.INSTANCE;
          }
}
