/*
 * Wraps a StripMusicPreviewComponent's seek as a two-argument function, turning untyped arguments
 * into a position and a completion callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SeekFunctionRef extends FunctionReferenceBase implements Function2 {
   public SeekFunctionRef(StripMusicPreviewComponent component) {
      super(2, component, StripMusicPreviewComponent.class, "seek", "seek(ILkotlin/jvm/functions/Function0;)V", 0);
   }

   @Override
   public Object invoke(Object position, Object callback) {
      // The position may be any Number and is narrowed to int; any other type fails the cast.
      int intValue = ((Number) position).intValue();
      Function0 function = (Function0) callback;
      ((StripMusicPreviewComponent) this.receiver).seek(intValue, function);
      return Unit.INSTANCE;
   }
}
