/*
 * Wire adapter for StreakCmd; decoding runs each int through StreakCmd.fromValue, which gives null
 * for unknown values.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;

public final class StreakCmdAdapter extends EnumAdapter<StreakCmd> {
  public StreakCmdAdapter() {
    super(StreakCmd.class);
  }

  @Override public final StreakCmd fromValue(int value) {
    return StreakCmd.fromValue(value);
  }
}
