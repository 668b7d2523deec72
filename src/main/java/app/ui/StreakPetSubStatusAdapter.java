/*
 * Wire adapter for StreakPetSubStatus; decoding runs each int through
 * StreakPetSubStatus.fromValue, which gives null for unknown values.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;

public final class StreakPetSubStatusAdapter extends EnumAdapter<StreakPetSubStatus> {
  public StreakPetSubStatusAdapter() {
    super(StreakPetSubStatus.class);
  }

  @Override public final StreakPetSubStatus fromValue(int value) {
    return StreakPetSubStatus.fromValue(value);
  }
}
