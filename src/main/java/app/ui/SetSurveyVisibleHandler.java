/*
 * Reads visible from the request, posts it in a SurveyVisibleEvent and only then reports success
 * with a fresh SetSurveyVisibleResult and an empty message.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

/**
 * Handles the setSurveyVisible bridge call by posting the visibility event.
 */
public final class SetSurveyVisibleHandler extends SetSurveyVisibleSpec {

    @Override
    public final void handle(XBaseParamModel param, CompletionBlock completion, BridgeContext2 bridgeContext) {
        SetSurveyVisibleParam request = (SetSurveyVisibleParam) param;
        // SetSurveyVisibleResult declares no properties, so nothing is set on this model before it
        // is returned.
        XBaseResultModel response = (XBaseResultModel) ModelFactory.createModel(SetSurveyVisibleResult.class, null);

        boolean visible = request.getVisible();

        EventBusHelper.post(new SurveyVisibleEvent(visible));
        completion.onSuccess(response, "");
    }
}
