/*
 * Binding for a FrameLayout that contains a ViewStub. The stub's holder registers an inflate
 * listener. Once the stub inflates, StubInflateListener binds the inflated layout and asks this
 * binding to run, and each LIZLLL pass then forwards to the inflated layout's binding. Before
 * inflation a pass only clears the dirty flags.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.ss.android.ugc.tiktok.lite.R;

public final class StubBinding extends StubBindingBase {
   public static final SparseIntArray ID_VIEW_MAP = new SparseIntArray();
   public long dirtyFlags;

   static {
      // The stub's view id maps to slot 1 of the 2-slot array; the constructor takes slot 0 as the
      // root container.
      ID_VIEW_MAP.put(R.id.i8z, 1);
   }

   public StubBinding(View root, BindingComponent component) {
      this(component, root, ViewDataBinding.LJIIIZ(component, root, 2, null, ID_VIEW_MAP));
   }

   private StubBinding(BindingComponent component, View root, Object[] bindings) {
      super(component, root, (FrameLayout)bindings[0], new StubHolder2((ViewStub)bindings[1]));
      this.dirtyFlags = -1L;
      this.container.setTag((Object)null);
      // Must be set before the stub inflates, because the inflate listener reaches the component
      // and the rebind methods through owner.
      this.stubHolder.owner = this;
      root.setTag(R.id.f4m, this);
      this.LJII();
   }

   // Runs the pending bindings of the inflated stub, if any.
   @Override
   public final void LIZLLL() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }

      // Null until the stub has inflated, so earlier passes do nothing beyond clearing the flags.
      ViewDataBinding binding = this.stubHolder.binding;
      if (binding != null) {
         binding.LJ();
      }
   }

   @Override
   public final boolean LJI() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }

         return false;
      }
   }

   @Override
   public final void LJII() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.LJIILIIL();
   }

   /**
    * No observed fields, so every call reports no change.
    */
   @Override
   public final boolean LJIIJJI(int localFieldId, int index, Object object) {
      return false;
   }
}
