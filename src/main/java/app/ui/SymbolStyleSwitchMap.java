/*
 * Maps CurrencyDisplay ordinals to case numbers NAME=1, CODE=2, SYMBOL=3 and NARROWSYMBOL=4 for a
 * switch over that enum. Each slot is set in its own try block, so a constant missing at run time
 * leaves its slot 0 without failing class initialization.
 */
package app.ui;

public final class SymbolStyleSwitchMap {

  public static final int[] currencyDisplayMap;

  static {
    int[] map = new int[CurrencyDisplay.values().length];;
    try {
      map[CurrencyDisplay.NAME.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
      /* suppressed */
    }

    try {
      map[CurrencyDisplay.CODE.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
      /* suppressed */
    }

    try {
      map[CurrencyDisplay.SYMBOL.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
      /* suppressed */
    }

    try {
      map[CurrencyDisplay.NARROWSYMBOL.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
      /* suppressed */
    }

    currencyDisplayMap = map;
  }
}
