/*
 * Event handler that forwards to SearchShortEventHandler only for the SEARCH_MIX, VISUAL_SEARCH
 * and SMART_SEARCH entry types. Plain video and two-jump entries are ignored here.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;

import org.json.JSONObject;

public final class SearchShortEventDispatcher extends LambdaBase implements FourArgCallback {

    public SearchShortEventDispatcher() {
        super(4);
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
        String eventName = (String) arg1;
        SearchEventContext context = (SearchEventContext) arg2;
        JSONObject json = (JSONObject) arg3;
        Map<String, String> params = (Map<String, String>) arg4;

        // A null entry type skips the switch, which would otherwise throw.
        if (context.entryType != null) {
            switch (context.entryType) {
                case SEARCH_MIX:
                case VISUAL_SEARCH:
                case SMART_SEARCH:
                    SearchShortEventHandler.handleEvent(json, eventName, params);
                    break;
            }
        }
        return Unit.INSTANCE;
    }
}
