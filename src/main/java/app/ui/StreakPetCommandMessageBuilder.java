/*
 * Mutable holder that StreakPetCommandMessageAdapter.decode and StreakPetCommandMessage.newBuilder
 * fill; build passes the fields and the unknown bytes to the message constructor.
 */
package app.ui;

import com.squareup.wire.Message;

import java.util.List;

public final class StreakPetCommandMessageBuilder extends Message.Builder<StreakPetCommandMessage, StreakPetCommandMessageBuilder> {
    /**
     * Begins as an empty list so decode can append tag 3 entries without a null check.
     */
    public List<StreakPetActionInfo> actionInfos = ListUtils15.newMutableList();
    public StreakPetCommand cmdType;
    public StreakPetResponse petValue;

    @Override
    public final StreakPetCommandMessage build() {
        return new StreakPetCommandMessage(this.cmdType, this.petValue, this.actionInfos, buildUnknownFields());
    }
}
