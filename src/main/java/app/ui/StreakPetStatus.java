package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Wire enum for pet status. Numbers are wire values, and 0 is Inactive rather than an unknown
 * marker.
 */
public enum StreakPetStatus implements WireEnum {
    StreakPetStatus_Inactive(0),
    StreakPetStatus_Invited(1),
    StreakPetStatus_Active(2),
    ;
    /**
     * The value assigned to this enum in the <code>.proto</code> file.
     */
    public final int value;

    StreakPetStatus(int value) {
        this.value = value;
    }

    /**
     * Returns the value assigned to this enum in the <code>.proto</code> file.
     */
    @Override
    public int getValue() {
        return value;
    }

    /**
     * Returns the enum constant with the <code>.proto</code> value {@code value} or null if it has
     * not been seen by this application.
     */
    public static StreakPetStatus fromValue(int value) {
        // Numbers other than 0, 1 and 2 give null, so callers must handle null.
        switch (value) {
            case 0:
                return StreakPetStatus_Inactive;
            case 1:
                return StreakPetStatus_Invited;
            case 2:
                return StreakPetStatus_Active;
            default:
                return null;
        }
    }

    /**
     * Wire encodes and decodes this enum through this adapter.
     */
    public static final ProtoAdapter<StreakPetStatus> ADAPTER = new StreakPetStatusAdapter();
}
