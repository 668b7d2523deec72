/*
 * Gson TypeToken subclass capturing the StoreCollapseHeaderEvent type for deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.showcase.mix.event.StoreCollapseHeaderEvent;

public final class StoreCollapseHeaderEventType extends TypeToken<StoreCollapseHeaderEvent> {
}
