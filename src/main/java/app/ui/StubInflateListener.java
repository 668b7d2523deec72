/*
 * Inflate listener that records the inflated view, binds it through BinderMapper using the stub's
 * layout resource and the owner's component, and stores the result in the holder.
 */
package app.ui;

import android.view.View;
import android.view.ViewStub;

import androidx.databinding.ViewDataBinding;

public final class StubInflateListener implements ViewStub.OnInflateListener {
   public final StubHolder2 holder;

   public StubInflateListener(StubHolder2 holder) {
      this.holder = holder;
   }

   // Binds the inflated layout and rebinds the owning binding.
   @Override
   public final void onInflate(ViewStub stub, View view) {
      StubHolder2 holder = this.holder;
      holder.inflatedView = view;
      BindingComponent component = holder.owner.LLIZLLLIL;
      int layout = stub.getLayoutResource();
      ViewDataBinding binding = BinderMapper.INSTANCE.bind(component, view, layout);
      holder.binding = binding;
      // LJII marks the owner dirty and schedules a pass, then LIZLLL runs one at once, so the new
      // binding executes its pending bindings during inflation.
      this.holder.owner.LJII();
      this.holder.owner.LIZLLL();
   }
}
