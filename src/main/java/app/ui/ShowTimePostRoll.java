package app.ui;

public final class ShowTimePostRoll {
   public static final ShowTimePostRoll INSTANCE = new ShowTimePostRoll();

   public static final DeferredValue2 lazyValue = LazyFactory2.lazy(new EnableShowTimePostRollSupplier());

   /**
    * Gates ShowTimePostRollGate and both RerankPostRollSource source checks.
    */
   public static final boolean isEnabled() {
      return ((Boolean)lazyValue.getValue()).booleanValue();
   }
}
