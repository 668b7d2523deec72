/*
 * Bound to an EntranceMissionRewardMethod. Each success or failure is converted with
 * EntranceMissionRewardMethod.toResultJson and sent to that method's matching callback under the
 * stored callback ID; raw success does nothing.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

public final class SetNavBarColorCallbackB implements CompletionBlock {

    public final EntranceMissionRewardMethod handler;
    public final Number callbackId;

    public SetNavBarColorCallbackB(EntranceMissionRewardMethod handler, Number callbackId) {
        this.handler = handler;
        this.callbackId = callbackId;
    }

    @Override
    public final void onSuccess(XBaseResultModel data, String msg) {
        // Results must be EntranceMissionRewardResult instances or null, or the cast throws
        // ClassCastException.
        handler.sendSuccessCallback(callbackId, EntranceMissionRewardMethod.toResultJson((EntranceMissionRewardResult) data));
    }

    @Override
    public final void onFailure(int code, String msg, XBaseResultModel data) {
        handler.sendErrorCallback(callbackId, EntranceMissionRewardMethod.toResultJson((EntranceMissionRewardResult) data));
    }

    @Override
    public final void onRawSuccess(XBaseResultModel jsonData) {
    }
}
