/*
 * Event handler that forwards an event to SearchMixEventHandler when its resolved entry type is
 * one of six video, mix, visual, smart or two-jump types. A null entry type or any other type is
 * ignored, and the handler always returns Unit.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;

import org.json.JSONObject;

public final class SearchEventDispatchHandler extends LambdaBase implements FourArgCallback {

    public SearchEventDispatchHandler() {
        super(4);
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
        String eventName = (String) arg1;
        SearchEventContext context = (SearchEventContext) arg2;
        JSONObject json = (JSONObject) arg3;
        Map<String, String> params = (Map<String, String>) arg4;

        // This null check is needed because a switch on a null enum throws NullPointerException.
        if (context.entryType != null) {
            switch (context.entryType) {
                case SEARCH_VIDEO:
                case SEARCH_MIX:
                case VISUAL_SEARCH:
                case SMART_SEARCH:
                case USER_PAGE_VIDEO_TWO_JUMPS:
                case MUSIC_PAGE_VIDEO_TWO_JUMPS:
                    SearchMixEventHandler.handleEvent(json, eventName, params);
                    break;
            }
        }
        return Unit.INSTANCE;
    }
}
