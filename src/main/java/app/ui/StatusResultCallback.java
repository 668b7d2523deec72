/*
 * Turns a status report into the click_streak_pet_panel_cta reply. It holds the completion block
 * and the result model, and either callback writes the status code and message into that result
 * and then completes it with onSuccess.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

public final class StatusResultCallback implements StatusCallback {

    public final CompletionBlock<ClickStreakPetPanelCtaResult> completionBlock;
    public final ClickStreakPetPanelCtaResult result;

    public StatusResultCallback(CompletionBlock<ClickStreakPetPanelCtaResult> completionBlock, ClickStreakPetPanelCtaResult result) {
        this.completionBlock = completionBlock;
        this.result = result;
    }

    @Override
    public void onStatusReceived(Integer status, String msg) {
        CompletionBlock<ClickStreakPetPanelCtaResult> cb = this.completionBlock;
        ClickStreakPetPanelCtaResult res = this.result;
        res.setServerStatusCode(status);
        res.setServerStatusMsg(msg);
        cb.onSuccess(res, msg);
    }

    /**
     * Does the same work as onStatusReceived. If both callbacks fire, the same result object is
     * overwritten and onSuccess runs a second time.
     */
    @Override
    public void onStatusUpdated(Integer status, String msg) {
        CompletionBlock<ClickStreakPetPanelCtaResult> cb = this.completionBlock;
        ClickStreakPetPanelCtaResult res = this.result;
        res.setServerStatusCode(status);
        res.setServerStatusMsg(msg);
        cb.onSuccess(res, msg);
    }
}
