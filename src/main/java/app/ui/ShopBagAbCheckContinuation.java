/*
 * Suspend continuation that stores the resumed value and calls
 * AnchorAbSettingsLoader.fetchAbSettings again with itself. Trace begin and end markers surround
 * the call.
 */
package app.ui;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.ecommercelive.common.infra.shopbag.ShopBagHelper", f = "ShopBagHelper.kt", l = 32, m = "checkABSettingForAnchorOrModerator")
public final class ShopBagAbCheckContinuation extends ContinuationBase {
    public Object result;
    public Object rawResult;
    public int label;


    public ShopBagAbCheckContinuation(SuspendCallback<? super ShopBagAbCheckContinuation> continuation) {
        super((SuspendCallback) continuation);
    }


    @Override
    public Object invokeSuspend(Object obj) {
        Object result;
        TraceLogger.begin("ShopBagHelper@6fa.checkABSettingForAnchorOrModerator$1");
        this.rawResult = obj;
        // Setting the sign bit of label follows the Kotlin coroutine convention that marks this
        // continuation as resumed, so the callee continues from its saved state instead of
        // starting over.
        this.label |= Integer.MIN_VALUE;
        result = AnchorAbSettingsLoader.fetchAbSettings(null, null, this);
        TraceLogger.end("ShopBagHelper@6fa.checkABSettingForAnchorOrModerator$1");
        return result;
    }
}
