package app.ui;

public final class SpecActDebugRepoHolder {

   public static final DeferredValue2<SpecActDebugRepoHolder> INSTANCE;
   public final DeferredValue2 repo = LazyFactory2.createDefault(new SpecActDebugRepoFactory());

   static {
      // The holder is created on first access. SYNCHRONIZED mode guards concurrent first use.
      DeferredValue2 instance = LazyFactory2.create(LazyMode.SYNCHRONIZED, new SpecActDebugHolderFactory());
      INSTANCE = instance;
   }
}
