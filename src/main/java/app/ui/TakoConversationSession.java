/*
 * Session tied to one bot: its name is botName and its key is botId, with the name taken first by
 * the constructor. launch hands the session to TakoEnterRouter with the given context.
 */
package app.ui;

import android.content.Context;

public final class TakoConversationSession extends TakoSessionBase {
    public final String botId;
    public final String botName;

    public TakoConversationSession(String botName, String botId) {
        this.botName = botName;
        this.botId = botId;
    }

    @Override
    public final String getSessionName() {
        return this.botName;
    }

    @Override
    public final String getSessionKey() {
        return this.botId;
    }

    public final void launch(Context context) {
        TakoEnterRouter.enterTako(context, this);
    }
}
