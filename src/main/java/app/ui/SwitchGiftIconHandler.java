/*
 * Handles the switchGiftIcon bridge call. It reads the two ids, posts the icon switch to the main
 * thread, and replies right away with errCode 0.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

public final class SwitchGiftIconHandler extends SwitchGiftIconMethod {
    @Override
    public void handle(XBaseParamModel params, CompletionBlock iReturn, BridgeContext enableResolver) {
        SwitchGiftIconParamModel sourceParams = (SwitchGiftIconParamModel)params;
        SwitchGiftIconResultModel resultModel = (SwitchGiftIconResultModel) ModelFactory.create(SwitchGiftIconResultModel.class, null);
        resultModel.setErrCode(0);
        // longValue drops any fraction, so a gift_id of 12.7 becomes 12. A missing value makes the
        // getter return null and this line throw.
        long giftId = sourceParams.getGiftId().longValue();
        long giftSkinId = sourceParams.getGiftSkinId().longValue();
        ViewUtils.runOnMainThread(new SwitchGiftIconBySkinTask(giftId, giftSkinId));
        // Success is sent before the posted task runs, so errCode 0 does not reflect whether the
        // switch itself worked.
        iReturn.onSuccess(resultModel, "");
    }
}
