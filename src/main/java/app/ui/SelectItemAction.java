/*
 * Handles a tap on an identity-choice row and keeps at most one item selected. The view model's
 * selectedPosition holds the selected index, or -1 for none, and the items' selected flags are
 * kept in step with it. Each row whose flag changes is notified with the "PAYLOAD_SELECT" payload,
 * and then the fragment's action controls are refreshed.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.step.PcsOnboardingIdentityFragment;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectItemAction extends Lambda implements Function1 {
   public final PcsOnboardingIdentityFragment technologyChooseFragment;

   public SelectItemAction(PcsOnboardingIdentityFragment fragment) {
      super(1);
      this.technologyChooseFragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      OnboardingItem item = (OnboardingItem)value;
      int position = item.position;
      RecyclerView.Adapter adapter = ((OnboardingIdentityBinding)this.technologyChooseFragment.getBinding()).list.getAdapter();
      if (this.technologyChooseFragment.getViewModel().selectedPosition == position) {
         // Tapping the selected item again toggles it off
         if (!(item.selected ^= true)) {
            this.technologyChooseFragment.getViewModel().selectedPosition = -1;
         }

         if (adapter != null) {
            adapter.notifyItemChanged(position, "PAYLOAD_SELECT");
         }
      } else {
         // Example: with row 2 selected and row 5 tapped, row 2 is cleared and notified, then row
         // 5 is set, stored and notified.
         if (this.technologyChooseFragment.getViewModel().selectedPosition != -1) {
            PcsOnboardingIdentityFragment fragment = this.technologyChooseFragment;
            // The previous index is looked up in fragment.items, so items must still hold that
            // position.
            ListProtector.get(fragment.items, fragment.getViewModel().selectedPosition).selected = false;
            if (adapter != null) {
               adapter.notifyItemChanged(this.technologyChooseFragment.getViewModel().selectedPosition, "PAYLOAD_SELECT");
            }
         }

         item.selected = true;
         this.technologyChooseFragment.getViewModel().selectedPosition = position;
         if (adapter != null) {
            adapter.notifyItemChanged(position, "PAYLOAD_SELECT");
         }
      }

      this.technologyChooseFragment.refreshFunctions();
      return Unit.INSTANCE;
   }
}
