/*
 * Handles Tars packages by parsing their String content as JSON into tarsParams instead of storing
 * anything in native memory; releaseNative frees nothing.
 */
package app.ui;

import com.tiktok.strategycenterengine.storagecenter.model.TTMPackageModel;

import org.json.JSONException;
import org.json.JSONObject;

public final class TarsPackageHandler extends StrategyPackageInfo {
    public JSONObject tarsParams;

    @Override // app.ui.StrategyPackageInfo
    public final PackageType getPackageType() {
        return PackageType.TTM_TARS_PACKAGE;
    }

    @Override // app.ui.StrategyPackageInfo
    public final boolean prepareContent(TTMPackageModel model, StateResult state) throws JSONException {
        if (model.getContent() != null) {
            // Every call parses again and overwrites the earlier params; content that is not valid
            // JSON makes the constructor throw JSONException.
            this.tarsParams = new JSONObject((String) model.getContent());
            // A non-zero address is recorded even though no native memory is allocated;
            // releaseNative ignores it.
            model.setContentNativeAddress(1L);
        }
        return super.prepareContent(model, state);
    }

    @Override // app.ui.StrategyPackageInfo
    public final void releaseNative(long address) {
    }
}
