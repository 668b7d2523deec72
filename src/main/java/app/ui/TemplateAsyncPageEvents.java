/*
 * Sends analytics events for entering and leaving the template async page. reportEnter and
 * reportExit build their own key/value pairs and hand them to sendEvent. sendEvent adds creation,
 * shoot way, content and template fields from the edit model when one is given, then adds the
 * pairs, logs the final map and tracks it.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.Map;

import kotlin.Pair;

public final class TemplateAsyncPageEvents {
    public static final TemplateAsyncPageEvents INSTANCE = new TemplateAsyncPageEvents();

    public static void reportEnter(VideoPublishEditModel videoPublishEditModel, String enterFrom, boolean isFailed) {
        Pair[] pairArr = new Pair[2];
        pairArr[0] = new Pair("enter_from", enterFrom);
        // isFailed true sends async_status "failed", otherwise "process".
        pairArr[1] = new Pair("async_status", isFailed ? "failed" : "process");
        sendEvent("enter_template_async_page", MapUtils5.mapOfPairs(pairArr), videoPublishEditModel);
    }

    public static void reportExit(VideoPublishEditModel videoPublishEditModel, String enterFrom, String exitMethod) {
        sendEvent("exit_template_async_page", MapUtils5.mapOfPairs(new Pair("enter_from", enterFrom), new Pair("exit_method", exitMethod)), videoPublishEditModel);
    }

    public static void sendEvent(String eventName, Map map, VideoPublishEditModel videoPublishEditModel) {
        EventParams7 eventParams = new EventParams7();
        // With a null model only the caller's pairs are sent.
        if (videoPublishEditModel != null) {
            eventParams.putString("creation_id", videoPublishEditModel.getCreationId());
            eventParams.putString("shoot_way", videoPublishEditModel.mShootWay);
            eventParams.putString("content_source", ContentInfoUtils.getContentSourceType(videoPublishEditModel));
            eventParams.putString("content_type", ContentInfoUtils.getContentTypeStr(videoPublishEditModel));
            eventParams.putString("tt_template_id", EditModelHelper.getTemplateId(videoPublishEditModel, true));
            eventParams.putString("tt_template_type", EditModelHelper.getTemplateType(videoPublishEditModel, null, true));
            String list = videoPublishEditModel.creativeModel.asyncFuncList;
            // async_function_list is left out when the list is empty.
            if (StringParser.isNotEmpty(list)) {
                eventParams.putString("async_function_list", list);
            }
        }
        // The caller's pairs are added after the model fields.
        eventParams.putAll(map);
        Map<String, String> params = eventParams.params;
        // The log shows the same map that is passed to the tracker on the next line.
        ToolsLog.log(LogChannel.DEFAULT, "I2VMagicMobHelper",
                StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder().append("onEvent: event=").append(eventName).append(", params=").append(params)
                )
        );
        EventTracker43.trackEventAll(eventName, params);
    }
}
