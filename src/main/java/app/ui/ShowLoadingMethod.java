/*
 * Handles x.showLoading by copying the optional text into a LoadingTextHolder and passing it, with
 * the bridge context, to the host's style UI dependency. Any non-null answer from showLoading,
 * true or false, counts as success with an empty result, while no host dependencies, no style UI
 * dependency or a null answer sends failure with code 0.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;
import com.bytedance.sdk.xbridge.runtime.depend.IHostStyleUIDepend;

public final class ShowLoadingMethod extends ShowLoadingBaseMethod {
    @Override
    public void handle(XBaseParamModel params, CompletionBlock completionBlock, BridgeContext2 context) {
        IHostStyleUIDepend iHostStyleUIDepend;
        ShowLoadingParams2 showLoadingParams = (ShowLoadingParams2) params;
        // The text may be null since the parameter is optional; it is passed on as is.
        LoadingTextHolder loadingTextHolder = new LoadingTextHolder();
        loadingTextHolder.text = showLoadingParams.getText();
        HostDependencies depend = HostDependencies.instance;
        if (!(depend == null || (iHostStyleUIDepend = depend.styleUIDepend) == null)) {
            Boolean showLoading = iHostStyleUIDepend.showLoading(loadingTextHolder, IBridgeSdkContext);
            // Only null counts as failure here; a false return still reaches onSuccess.
            if (!(showLoading == null)) {
                completionBlock.onSuccess((XBaseResultModel) ModelFactory.create(ShowLoadingResult.class, null), "");
                return;
            }
        }
        CompletionBlockDefaults.onFailure(completionBlock, 0, null, null, 6);
    }

}
