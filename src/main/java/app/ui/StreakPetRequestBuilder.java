/*
 * Mutable builder for StreakPetRefreshValue, filled by StreakPetRequestAdapter.decode or by a
 * message's newBuilder. build does no checks, so a null command is allowed.
 */
package app.ui;

import com.squareup.wire.Message;

public final class StreakPetRequestBuilder extends Message.Builder<StreakPetRefreshValue, StreakPetRequestBuilder> {
    public StreakPetCommandMessage streakPetCmd;

    @Override
    public StreakPetRefreshValue build() {
        return new StreakPetRefreshValue(this.streakPetCmd, buildUnknownFields());
    }
}
