/*
 * Base for StubBinding that keeps the root FrameLayout and the holder of its ViewStub, passing 0
 * as the last ViewDataBinding constructor argument.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class StubBindingBase extends ViewDataBinding {
   public final FrameLayout container;
   public final StubHolder2 stubHolder;

   public StubBindingBase(Object component, View root, FrameLayout container, StubHolder2 stubHolder) {
      super(component, root, 0);
      this.container = container;
      this.stubHolder = stubHolder;
   }
}
