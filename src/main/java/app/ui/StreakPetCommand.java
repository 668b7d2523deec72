/*
 * Maps the wire integers 0 through 3 to streak-pet command constants for Wire protobuf coding;
 * fromValue does the lookup, and the static ADAPTER delegates to it.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum StreakPetCommand implements WireEnum {
    StreakPetCmdUnknown(0),
    StreakPetCmdUpdate(1),
    StreakPetCmdCreate(2),
    StreakPetCmdLevelUp(3),
    ;

    public final int value;

    public static final ProtoAdapter<StreakPetCommand> ADAPTER = new StreakPetCommandAdapter();

    public static StreakPetCommand fromValue(int value) {
        switch (value) {
            case 0:
                return StreakPetCmdUnknown;
            case 1:
                return StreakPetCmdUpdate;
            case 2:
                return StreakPetCmdCreate;
            case 3:
                return StreakPetCmdLevelUp;
            default:
                // Values below 0 or above 3 return null instead of throwing, so callers must check
                // for a missing command.
                return null;
        }
    }

    StreakPetCommand(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
