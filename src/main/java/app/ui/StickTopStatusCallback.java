/*
 * On success the switch follows the returned conversation's actual stick-top state, and a null
 * conversation reads as not stuck. On error the switch shows the opposite of the requested state,
 * and the error is forwarded with the app context when an error utility is registered.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.viewmodel.BaseSwitchActionViewModel;
import com.ss.android.ugc.aweme.im.service.analytics.IIMErrorUtils;

/**
 * Handles the success/error callback when toggling the "stick top" switch
 * for a conversation.
 */
public final class StickTopStatusCallback implements ContentUpdateCallback {
    public final BaseSwitchActionViewModel<?> model;
    /**
     * Requested state; a failed request with false leaves the switch checked.
     */
    public final boolean targetStickTop;

    public StickTopStatusCallback(BaseSwitchActionViewModel<?> model, boolean targetStickTop) {
        this.model = model;
        this.targetStickTop = targetStickTop;
    }

    @Override
    public final void onSuccess(Object data) {
        Conversation3 conv = (Conversation3) data;
        boolean top = conv != null && conv.isStickTop();
        model.setChecked(top);
    }

    @Override
    public final void onError(ApiError2 error) {
        model.setChecked(!targetStickTop);

        IIMErrorUtils errorUtils = IMErrorUtilsHolder2.getErrorUtils();
        if (errorUtils != null) {
            ServiceLocator15.INSTANCE.prepare();
            errorUtils.handleError(AppContextProvider2.getContext(), error);
        }
    }
}
