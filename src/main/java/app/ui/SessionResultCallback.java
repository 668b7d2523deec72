/*
 * Maps a strategy command's serialised result to a success flag and hands command, text and flag
 * to LiveStreamCore.buildAdaptiveResultFromCommand.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.lyrax.augur.command.AugurEffectStrategyCommand;

import org.json.JSONObject;

public final class SessionResultCallback implements app.ui.ResultCallback10 {
    public final AugurEffectStrategyCommand command;
    public final app.ui.LiveStreamCore session;

    public SessionResultCallback(app.ui.LiveStreamCore session, AugurEffectStrategyCommand command) {
        this.session = session;
        this.command = command;
    }

    @Override
    public final void onResult(String commandSerial) {
        app.ui.LiveStreamCore session = this.session;
        AugurEffectStrategyCommand command = this.command;
        boolean empty = TextUtils.isEmpty(commandSerial);
        // error_code == 0 视为成功(1)，其余为 0
        int success = 0;
        if (!empty) {
            try {
                // optInt falls back to -1 when error_code is absent, and invalid JSON is caught,
                // so both cases leave success at 0; only input whose error_code is 0 gives 1.
                if (new JSONObject(commandSerial).optInt("error_code", -1) == 0) {
                    success = 1;
                }
            } catch (Exception ignored) {
            }
        } else {
            // Null becomes "" so the callee never receives null.
            commandSerial = "";
        }
        session.buildAdaptiveResultFromCommand(command, commandSerial, success);
    }
}
