/*
 * Maps CellSource ordinals to case numbers in the opposite order: TT_INBOX_NEW_FOLLOWER to 1,
 * TT_RELATION_PAGE to 2, any other to 0. Missing constants are skipped via NoSuchFieldError.
 */
package app.ui;

public final class SourceTypeSwitchMapReversed {
  public static final int[] $SwitchMap$app$ui$CellSource;

  static {
    int[] is = new int[CellSource.values().length];
    try {
      is[CellSource.TT_INBOX_NEW_FOLLOWER.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      is[CellSource.TT_RELATION_PAGE.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$app$ui$CellSource = is;
  }
}
