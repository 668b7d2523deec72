/*
 * Maps CellSource ordinals to case numbers: TT_RELATION_PAGE to 1, TT_INBOX_NEW_FOLLOWER to 2, any
 * other to 0. A constant missing at runtime is skipped through NoSuchFieldError.
 */
package app.ui;

public final class SourceTypeSwitchMap2 {
  public static final int[] $SwitchMap$app$ui$CellSource;

  static {
    int[] is = new int[CellSource.values().length];
    try {
      is[CellSource.TT_RELATION_PAGE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      is[CellSource.TT_INBOX_NEW_FOLLOWER.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$app$ui$CellSource = is;
  }
}
