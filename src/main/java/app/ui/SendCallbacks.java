package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Every callback may be null, and callers check each one before invoking it.
 */
public final class SendCallbacks {
   public final Function2<Conversation, ChatMessage, Unit> onFinish;
   public final Function2<Conversation, ChatMessage, Unit> onStart;
   public final ThreeArgCallback<Conversation, ChatMessage, ApiError, Unit> onFailure;
   public final Function2<Conversation, ChatMessage, Unit> onSuccess;

   public SendCallbacks(Function2<? super Conversation, ? super ChatMessage, Unit> onStart, Function2<? super Conversation, ? super ChatMessage, Unit> onSuccess, ThreeArgCallback<? super Conversation, ? super ChatMessage, ? super ApiError, Unit> onFailure, Function2<? super Conversation, ? super ChatMessage, Unit> onFinish) {
      this.onStart = (Function2<Conversation, ChatMessage, Unit>) onStart;
      this.onSuccess = (Function2<Conversation, ChatMessage, Unit>) onSuccess;
      this.onFailure = (ThreeArgCallback<Conversation, ChatMessage, ApiError, Unit>) onFailure;
      this.onFinish = (Function2<Conversation, ChatMessage, Unit>) onFinish;
   }

   // Bits of defaultsMask mark the arguments that fall back to null
   public SendCallbacks(Function2 onStart, Function2 onSuccess, ThreeArgCallback onFailure, int defaultsMask) {
      // Example: mask 5 (1 | 4) nulls onStart and onFailure but keeps onSuccess. This constructor
      // always passes null for onFinish.
      this((defaultsMask & 1) != 0 ? null : onStart, (defaultsMask & 2) != 0 ? null : onSuccess, (defaultsMask & 4) != 0 ? null : onFailure, null);
   }
}
