/*
 * Wire adapter for StreakPetStatus2; decoding runs each int through StreakPetStatus2.fromValue,
 * which gives null for unknown values.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;

public final class StreakPetStatusAdapter2 extends EnumAdapter<StreakPetStatus2> {
  public StreakPetStatusAdapter2() {
    super(StreakPetStatus2.class);
  }

  @Override public final StreakPetStatus2 fromValue(int value) {
    return StreakPetStatus2.fromValue(value);
  }
}
