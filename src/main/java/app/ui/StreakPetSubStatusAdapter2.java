/*
 * Wire adapter for StreakPetSubStatus2; decoding runs each int through
 * StreakPetSubStatus2.fromValue, which gives null for unknown values.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;

public final class StreakPetSubStatusAdapter2 extends EnumAdapter<StreakPetSubStatus2> {
  public StreakPetSubStatusAdapter2() {
    super(StreakPetSubStatus2.class);
  }

  @Override public final StreakPetSubStatus2 fromValue(int value) {
    return StreakPetSubStatus2.fromValue(value);
  }
}
