package app.ui;

import X._0mlQ;
import kotlin.jvm.functions.Function0;

public final class SecondFlagProvider extends _0mlQ implements Function0 {
  public SecondFlagProvider() {
    super(0);
  }

  @Override
  public final Object invoke() {
    // Any nonzero first flag passes here, unlike PadGatedFlagProvider, which needs exactly 1.
    return (((Number)AbFlagHolder.firstFlagLazy.getValue()).intValue() != 0
        && AppConfigHolder5.INSTANCE.getConfig().getDeviceInfo().isPad() == 0);
  }
}
