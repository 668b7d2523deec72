package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Same constants and numbers as StreakPetSubStatus but a separate type. Values cross between the
 * two only by number.
 */
public enum StreakPetSubStatus2 implements WireEnum {
  // 未知
  StreakPetSubStatus_Unknown(0),
  StreakPetSubStatus_Hatching1(1),
  StreakPetSubStatus_Hatching2(2),
  ;

  /**
   * The value assigned to this enum in the <code>.proto</code> file.
   */
  public final int value;

  StreakPetSubStatus2(int value) {
    this.value = value;
  }

  /**
   * Returns the value assigned to this enum in the <code>.proto</code> file.
   */
  @Override public int getValue() {
    return value;
  }

  /**
   * Returns the enum constant with the <code>.proto</code> value {@code value} or null if it has
   * not been seen by this application.
   */
  public static StreakPetSubStatus2 fromValue(int value) {
    // Unrecognised numbers give null. 0 maps to Unknown.
    switch (value) {
      case 0: return StreakPetSubStatus_Unknown;
      case 1: return StreakPetSubStatus_Hatching1;
      case 2: return StreakPetSubStatus_Hatching2;
      default: return null;
    }
  }

  /**
   * Wire encodes and decodes this enum through this adapter.
   */
  public static final ProtoAdapter<StreakPetSubStatus2> ADAPTER = new StreakPetSubStatusAdapter2();
}
