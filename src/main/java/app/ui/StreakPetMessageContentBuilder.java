/*
 * Mutable holder filled by StreakPetMessageContentAdapter.decode or by newBuilder; build wraps the
 * command, which may be null, and the unknown bytes in a StreakPetMessageContent.
 */
package app.ui;

import com.squareup.wire.Message;

public final class StreakPetMessageContentBuilder extends Message.Builder<StreakPetMessageContent, StreakPetMessageContentBuilder> {
    public StreakPetCommandMessage streakPetCmd;

    @Override
    public final StreakPetMessageContent build() {
        return new StreakPetMessageContent(this.streakPetCmd, buildUnknownFields());
    }
}
