/*
 * Contract for sending a named story event with an optional payload, an optional business tag, a
 * flag to skip validation and a callback that takes an object.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface StoryEventSender {

    @NonNull String getEventName();

    void sendEvent(@NonNull String event, @Nullable Object payload, @Nullable BusinessTag2 businessTag, boolean skipValidate, @NonNull Function1<Object, Unit> callback);
}
