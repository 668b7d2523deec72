/*
 * Initializer for SearchCoinTaskWeakenFlag.weakenLazy; catches any Throwable, not just Exception,
 * so a failed read gives 0 and the flag is off.
 */
package app.ui;

import X._0mlQ;
import kotlin.jvm.functions.Function0;

public final class SearchCoinTaskWeakenProvider extends _0mlQ implements Function0 {
  public SearchCoinTaskWeakenProvider() {
    super(0);
  }

  @Override
  public final Object invoke() {
    int value = 0;
    try {
      value = D90OptionalBoolean.provider()
          .getIntValue("search_coin_task_weaken_disturbance", 0, true);
    } catch (Throwable ignored) {
    }
    return (value);
  }
}
