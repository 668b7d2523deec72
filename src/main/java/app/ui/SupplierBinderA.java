/*
 * Zero-argument function that, on every invoke, asks the supplier for a lifecycle owner and passes
 * it to the factory's create.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class SupplierBinderA extends LambdaBase implements Function0 {
   public final ViewModelHolderFactory factory;
   public final Function0 supplier;

   @Override
   public Object invoke() {
      Object lifecycleOwner = this.supplier.invoke();
      // The supplied value must be a LifecycleOwner or null; anything else throws
      // ClassCastException before create is reached.
      return this.factory.create((LifecycleOwner)lifecycleOwner);
   }

   public SupplierBinderA(ViewModelHolderFactory factory, Function0 supplier) {
      super(0);
      this.factory = factory;
      this.supplier = supplier;
   }
}
