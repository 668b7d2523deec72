/*
 * Gson type token capturing List<? extends TabOrder> for parsing tab orders.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.search.model.TabOrder;

import java.util.List;

public final class TabOrderListTypeToken extends TypeToken<List<? extends TabOrder>> {
}
