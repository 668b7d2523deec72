/*
 * Gson type token that carries the StrategyModel type for deserialization.
 */
package app.ui;

import com.bytedance.android.starship.strategy.repository.StrategyModel;
import com.google.gson.reflect.TypeToken;

public final class StrategyModelType extends TypeToken<StrategyModel> {}
