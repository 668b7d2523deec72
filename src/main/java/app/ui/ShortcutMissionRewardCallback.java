/*
 * Turns each typed outcome into the four-key JSON built by
 * ShortcutMissionRewardMethod.toResultJson. It sends that JSON, with the callbackId fixed at
 * construction, to the handler's success or error sender. The code and message arguments are not
 * forwarded, and onRawSuccess does nothing.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

/**
 * Callback for {@link ShortcutMissionRewardMethod}; maps the typed
 * result back into a JSON payload for the bridge.
 */
public final class ShortcutMissionRewardCallback implements CompletionBlock {

    public final ShortcutMissionRewardMethod handler;
    public final Number callbackId;

    public ShortcutMissionRewardCallback(ShortcutMissionRewardMethod handler, Number callbackId) {
        this.handler = handler;
        this.callbackId = callbackId;
    }

    @Override
    public final void onRawSuccess(XBaseResultModel rawResponse) {
    }

    @Override
    public final void onSuccess(XBaseResultModel model, String message) {
        // A model of another type throws ClassCastException here; a null model yields an empty
        // JSON object.
        ShortcutMissionRewardResult typed = (ShortcutMissionRewardResult) model;
        handler.sendSuccessCallback(callbackId, ShortcutMissionRewardMethod.toResultJson(typed));
    }

    @Override
    public final void onFailure(int code, String message, XBaseResultModel model) {
        ShortcutMissionRewardResult typed = (ShortcutMissionRewardResult) model;
        handler.sendErrorCallback(callbackId, ShortcutMissionRewardMethod.toResultJson(typed));
    }
}
