/*
 * Gson TypeToken subclass capturing the StoreMixCloseLynxEvent type for deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.showcase.mix.event.StoreMixCloseLynxEvent;

public final class StoreMixCloseLynxEventType extends TypeToken<StoreMixCloseLynxEvent> {
}
