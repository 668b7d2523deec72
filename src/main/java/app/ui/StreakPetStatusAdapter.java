/*
 * Wire adapter for StreakPetStatus; decoding runs each int through StreakPetStatus.fromValue,
 * which gives null for unknown values.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;

public final class StreakPetStatusAdapter extends EnumAdapter<StreakPetStatus> {
  public StreakPetStatusAdapter() {
    super(StreakPetStatus.class);
  }

  @Override public final StreakPetStatus fromValue(int value) {
    return StreakPetStatus.fromValue(value);
  }
}
