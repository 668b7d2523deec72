/*
 * Subclasses Gson's TypeToken so that getType yields StrategiesData, which ConfigJsonCallback uses
 * to serialize.
 */
package app.ui;

import com.bytedance.android.starship.strategy.repository.StrategiesData;
import com.google.gson.reflect.TypeToken;

public final class StrategiesDataToken extends TypeToken<StrategiesData> {
}
