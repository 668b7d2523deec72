/*
 * On a consumed true, stops the titleView's loading indicator and shows a toast from a string
 * resource, using the host's context.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.suggestemote.SuggestEmotePageBottomAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * SuggestEmotePageBottomAssem — 表情上传完成回调
 */
public final class SuggestEmoteRewardCallback extends LambdaBase implements Function2 {
    public final SuggestEmotePageBottomAssem assem;

    public SuggestEmoteRewardCallback(SuggestEmotePageBottomAssem assem) {
        super(2);
        this.assem = assem;
    }

    @Override
    public final Object invoke(Object receiver, Object event) {
        // The receiver is cast to AssemHost; its context, not the captured assem's, is used for
        // the toast.
        AssemHost host = (AssemHost) receiver;
        Boolean value = (Boolean) ((ResultHolder) event).consume();
        // Null or false leaves the button loading. Unlike the sub-wave variant, the page is not
        // finished here.
        if (value != null && value) {
            value.booleanValue();
            ActionButton4 actionButton = assem.titleView;
            if (actionButton != null) {
                actionButton.stopLoading();
            }
            ToastUtils.showToast(host.getAssemContext(), DisplayUtils3.getStringResource(R.string.v29));
        }
        return Unit.INSTANCE;
    }
}
