/*
 * Immutable pair of flags for the stable-mode list cell: whether the switch is open and whether
 * this is the first show. Equality and hash code use both flags, so two states with the same flags
 * are equal.
 */
package app.ui;

/**
 * 稳定模式的UI状态。
 *
 */
public final class StableModeUiState implements ListCellState {

  /**
   * 开关状态，是否开启。
   */
  public final boolean switchOpened;

  /**
   * 是否第一次显示。
   */
  public final boolean isFirstShow;

  /**
   * Both flags default to false.
   */
  public StableModeUiState() {
    this(false, false);
  }

  public StableModeUiState(boolean isOpened, boolean isFirstShow) {
    this.switchOpened = isOpened;
    this.isFirstShow = isFirstShow;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    // Subclasses are accepted by instanceof, though this class is final.
    if (!(other instanceof StableModeUiState)) {
      return false;
    }
    StableModeUiState that = (StableModeUiState) other;
    if (this.switchOpened != that.switchOpened) {
      return false;
    }
    return this.isFirstShow == that.isFirstShow;
  }

  @Override
  public int hashCode() {
    // Combines the two flag hashes as 31 * first + second, matching the fields compared in equals.
    int result = HashUtils.hashBoolean(switchOpened);
    result = 31 * result + HashUtils.hashBoolean(isFirstShow);
    return result;
  }

  @Override
  public String toString() {
    // The label is printed as "StableModeUIState", not the class name.
    StringBuilder sb = StringBuilderUtils.newBuilder()
      .append("StableModeUIState(")
      .append("switchOpened=").append(switchOpened)
      .append(", ")
      .append("isFirstShow=").append(isFirstShow)
      .append(')');
    return StringBuilderUtils.buildString(sb);
  }
}
