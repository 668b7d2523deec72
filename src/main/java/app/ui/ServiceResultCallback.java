/*
 * Turns a command's serialised result into a success flag and passes command, text and flag to the
 * handler's controller.
 */
package app.ui;

import android.text.TextUtils;

import org.json.JSONObject;

public final class ServiceResultCallback implements app.ui.ResultCallback10 {
    public final EffectModelCommand command;
    public final app.ui.AdaptiveCommandHandler service;

    public ServiceResultCallback(app.ui.AdaptiveCommandHandler service, EffectModelCommand command) {
        this.service = service;
        this.command = command;
    }

    @Override
    public final void onResult(String commandSerial) {
        app.ui.AdaptiveCommandHandler service = this.service;
        EffectModelCommand command = this.command;
        boolean empty = TextUtils.isEmpty(commandSerial);
        // error_code == 0 视为成功(1)，其余为 0
        int error = 0;
        if (!empty) {
            try {
                // A missing error_code reads as -1 and unparseable text throws, so both leave 0;
                // e.g. {"error_code":0} gives 1, {"error_code":3} gives 0.
                if (new JSONObject(commandSerial).optInt("error_code", -1) == 0) {
                    error = 1;
                }
            } catch (Exception ignored) {
            }
        } else {
            // Null or empty input is forwarded as "" with flag 0.
            commandSerial = "";
        }
        service.controller.buildAdaptiveResultJson(command, commandSerial, error);
    }
}
