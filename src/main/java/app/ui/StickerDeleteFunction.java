/*
 * Wraps the event sticker widget's delete handler as a no-argument function; invoking it stores
 * null under EventStickerChannel on the receiver's data channel and returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.liveeventsticker.widget.LiveEventStickerWrapperWidget;
import com.bytedance.ies.sdk.widgets.LiveWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StickerDeleteFunction extends FunctionReferenceBase implements Function0 {
   public StickerDeleteFunction(Object receiver) {
      super(0, receiver, LiveEventStickerWrapperWidget.class, "onStickerDelete", "onStickerDelete()V", 0);
   }

   @Override
   public final Object invoke() {
      ((LiveWidget) this.receiver).dataChannel.put(EventStickerChannel.class, null);
      return Unit.INSTANCE;
   }
}
