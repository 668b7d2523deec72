package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Wire enum for the pet sub-status. Each number is the wire value, and declaration order keeps
 * ordinal() equal to it.
 */
public enum StreakPetSubStatus implements WireEnum {
  // 未知
  StreakPetSubStatus_Unknown(0),
  StreakPetSubStatus_Hatching1(1),
  StreakPetSubStatus_Hatching2(2),
  ;

  /**
   * The value assigned to this enum in the <code>.proto</code> file.
   */
  public final int value;

  StreakPetSubStatus(int value) {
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
  public static StreakPetSubStatus fromValue(int value) {
    // Unrecognised numbers give null rather than Unknown. Only 0 maps to Unknown.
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
  public static final ProtoAdapter<StreakPetSubStatus> ADAPTER = new StreakPetSubStatusAdapter();
}
