/*
 * Gson TypeToken subclass capturing the SwitchTabEvent type for deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.showcase.mix.event.SwitchTabEvent;

public final class SwitchTabEventType extends TypeToken<SwitchTabEvent> {
}
