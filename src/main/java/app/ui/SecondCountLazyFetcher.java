package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Forces ConstantHolderAmberTwo.value's Lazy and returns it as a boxed Integer via intValue.
 */
public final class SecondCountLazyFetcher extends LambdaBase implements Function0 {
   public SecondCountLazyFetcher() {
      super(0);
   }

   @Override
   public final Object invoke() {
      // A result that is not a Number throws ClassCastException here.
      return ((Number)ConstantHolderAmberTwo.value.getValue()).intValue();
   }
}
