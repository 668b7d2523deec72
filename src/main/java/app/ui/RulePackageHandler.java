/*
 * Handles rule packages: before the shared preparation runs, the strategy center parses the
 * content into native bytecode and the resulting address is stored on the model; releaseNative
 * frees that bytecode at a given address.
 */
package app.ui;

import com.tiktok.strategycenter.TTMStrategyCenter;
import com.tiktok.strategycenterengine.storagecenter.model.TTMPackageModel;

import org.json.JSONException;

public final class RulePackageHandler extends StrategyPackageInfo {
    @Override // app.ui.StrategyPackageInfo
    public final PackageType getPackageType() {
        return PackageType.TTM_RULE_PACKAGE;
    }

    @Override // app.ui.StrategyPackageInfo
    public final boolean prepareContent(TTMPackageModel model, StateResult state) throws JSONException {
        // Parses only once, while no address is recorded. Type 1 is read as bytes and every other
        // type as a String, so a content object of a different class throws ClassCastException.
        if (model.getContentNativeAddress() == 0 && model.getContent() != null) {
            if (model.getContentType() == 1) {
                model.setContentNativeAddress(TTMStrategyCenter.getInstance().parseTTMRuleByteCode((byte[]) model.getContent(), 0L));
            } else {
                model.setContentNativeAddress(TTMStrategyCenter.getInstance().parseTTMRuleByteCode((String) model.getContent(), 0L));
            }
        }
        return super.prepareContent(model, state);
    }

    @Override // app.ui.StrategyPackageInfo
    public final void releaseNative(long address) {
        TTMStrategyCenter.getInstance().releaseTTMRuleByteCode(address);
    }
}
