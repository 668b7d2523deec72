/*
 * Gson TypeToken subclass that keeps List<ShortTouchItem> at runtime, so Gson can deserialize that
 * list.
 */
package app.ui;

import com.bytedance.android.livesdk.model.ShortTouchItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ShortTouchItemListToken extends TypeToken<List<ShortTouchItem>> {
}
