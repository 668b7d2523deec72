/*
 * Collects the three optional fields and builds a StreakCommandMessage with the unknown fields
 * gathered on the base builder. It does no checks, so any field may be null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class StreakCommandMessageBuilder extends Message.Builder<StreakCommandMessage, StreakCommandMessageBuilder> {
    public StreakCmd cmdType;
    public StreakValue streakValue;
    public StreakActionType streakAction;

    public StreakCommandMessage build() {
        return new StreakCommandMessage(this.cmdType, this.streakValue, this.streakAction, this.buildUnknownFields());
    }
}
