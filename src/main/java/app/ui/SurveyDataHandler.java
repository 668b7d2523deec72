/*
 * Takes the selected options from a bridge call, turns them into typed survey options and
 * announces them on the event bus as a prompt-edit event. The untyped options map is serialized to
 * JSON and parsed back with a type token. Its values are collected and marked selected. Each one
 * then gets a local prompt built from its name, its extra text and the action type. The callback
 * is told of success once the event is posted.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;
import com.google.gson.Gson;
import com.ss.android.ugc.aweme.feed.model.prompt.LocalPromptOption;
import com.ss.android.ugc.aweme.feed.model.survey.Option;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class SurveyDataHandler extends OpenPromptEditMethod {


    @Override
    public final void handle(XBaseParamModel param,
                       CompletionBlock callback, BridgeContext2 context) {
        OpenPromptEditParams params = (OpenPromptEditParams) param;
        XBaseResultModel result = (XBaseResultModel) ModelFactory.create(OpenPromptEditResult.class, null);

        String surveyId = params.getSurveyId();
        String awemeId = params.getAwemeId();
        String actionType = params.getActionType();
        Object selectedOptionsMap = params.getSelectedOptionsMap();
        ArrayList<Option> selectedOptions = new ArrayList<>();

        try {
            GsonProviderHolder.getGson().getGson();
            Type type = new SurveyOptionMapToken().getType();
            Gson gson = JsonParser2.getGson();
            // The JSON round trip is what turns the untyped map into Option values, keyed as the
            // type token describes.
            String selectedOptionsMapString = GsonProviderHolder.getGson().getGson().toJson(selectedOptionsMap);
            selectedOptionsMapString.toString();
            Object parsed = gson.fromJson(selectedOptionsMapString, type);

            Map optionMap = (Map) parsed;
            ArrayList<Option> arrayList = new ArrayList<>(optionMap.size());
            Iterator it = optionMap.entrySet().iterator();
            while (it.hasNext()) {
                arrayList.add(((Map.Entry<?, Option>)
                        it.next()).getValue());
            }
            selectedOptions = new ArrayList<>(arrayList);
            for (Option option : selectedOptions) {
                option.setSelected(true);
            }

        } catch (Exception e) {
            // A failed conversion is only logged. selectedOptions stays the empty list made above,
            // so the event is still posted, with no options.
            ErrorReporter5.error("getAwemeData failed");
        }

        for (Option option : selectedOptions) {
            String name = option.getName();
            String text = option.getName();
            String additionalContent = option.getAdditional_content();
            // The option name fills both the name slot and the text slot of the local prompt.
            option.setLocalPromptOption(new LocalPromptOption(name, text, "", additionalContent, "", actionType));
        }
        EventBusHelper.post(new SurveyPromptEditEvent(surveyId, awemeId, actionType, selectedOptions));

        callback.onSuccess(result, "");
    }

}
