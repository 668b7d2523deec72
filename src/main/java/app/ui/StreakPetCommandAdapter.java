/*
 * Wire enum adapter for StreakPetCommand; decoding a number returns StreakPetCommand.fromValue
 * unchanged, including null.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public final class StreakPetCommandAdapter extends EnumAdapter {
    public StreakPetCommandAdapter() {
        super(StreakPetCommand.class);
    }

    @Override
    public final WireEnum fromValue(int value) {
        return StreakPetCommand.fromValue(value);
    }
}
