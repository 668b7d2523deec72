/*
 * Gson TypeToken that captures StoreMixAddCartEvent for JSON conversion calls.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.showcase.mix.event.StoreMixAddCartEvent;

public final class StoreMixAddCartEventType extends TypeToken<StoreMixAddCartEvent> {}
