/*
 * Maps each ObjectUtils2 constant's ordinal to case number 1, 2 or 3, and fills the table once
 * when the class loads.
 */
package app.ui;

// Ordinal lookup table for switches over ObjectUtils2.
public final class ShowModeSwitchMap {
  public static final int[] $SwitchMap$app$ui$ObjectUtils2;

  static {
    // Sized by the constant count, so constants not listed keep 0.
    int[] iArr = new int[ObjectUtils2.values().length];
    // Each lookup is guarded, so a constant missing at run time leaves its slot at 0 instead of
    // breaking class loading.
    try {
      iArr[ObjectUtils2.ALWAYS.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      iArr[ObjectUtils2.ONLY_BOTTOM.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      iArr[ObjectUtils2.ONLY_TOP.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$app$ui$ObjectUtils2 = iArr;
  }
}
