/*
 * Gson TypeToken subclass capturing the StoreMixJumpLynxEvent type for deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.showcase.mix.event.StoreMixJumpLynxEvent;

public final class StoreMixJumpLynxEventType extends TypeToken<StoreMixJumpLynxEvent> {
}
