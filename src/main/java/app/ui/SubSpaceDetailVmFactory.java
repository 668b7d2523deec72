/*
 * Function0 lambda whose invoke builds a ViewModelProvider for the captured detail fragment and
 * returns what FragmentViewModels.create makes from that provider and the fragment.
 */
package app.ui;

import androidx.lifecycle.ViewModelProviders;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.view.fragment.SubSpaceDetailFragment;

import kotlin.jvm.functions.Function0;

public final class SubSpaceDetailVmFactory extends LambdaBase implements Function0 {
   public final SubSpaceDetailFragment fragment;

   public SubSpaceDetailVmFactory(SubSpaceDetailFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      return FragmentViewModels.create(ViewModelProviders.of(this.fragment), this.fragment);
   }
}
