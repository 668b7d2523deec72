/*
 * Turns a share payload into a send-message task, or returns null. Only payloads with share_type
 * 103 are handled. Their share_data object provides the scene and an encoded template body, which
 * TemplateDecoder turns into a template. A task is created only when every step yields a value, so
 * a missing object, another share type, absent share_data or a failed decode all give null.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate;
import com.ss.android.ugc.aweme.im.message.template.service.SendMessageEventParcel;
import com.ss.android.ugc.aweme.im.message.template.service.SendMessageTemplateTask;

import org.json.JSONObject;

public final class ShareTemplateTaskFactory {
    public static SendMessageTemplateTask createShareTask(final String enterFrom, final JSONObject jsonObject) {
        SendMessageTemplateTask sendMessageTemplateTask = null;

        if (jsonObject != null) {
            // optInt returns 0 for a missing key, which does not match 103 and leads to null.
            final int shareType = jsonObject.optInt("share_type");
            if (shareType == 103) {
                // Share type 103 maps to template type 2000
                final int intValue = 2000;

                final JSONObject optJSONObject = jsonObject.optJSONObject("share_data");
                if (optJSONObject != null) {

                    final String scene = optJSONObject.optString("scene");
                    // A missing content_pb becomes "", and whether that decodes is left to
                    // TemplateDecoder.
                    final String contentPb = optJSONObject.optString("content_pb");
                    final BaseTemplate baseTemplate = TemplateDecoder.decodeTemplate(intValue, contentPb);

                    if (baseTemplate != null) {
                        final SendMessageEventParcel sendMessageEventParcel = new SendMessageEventParcel(enterFrom, null, "share_panel", null, null, null, 58);

                        sendMessageTemplateTask = new SendMessageTemplateTask(scene, baseTemplate, sendMessageEventParcel, null, false, 24);
                    }
                }
            }
        }
        // This is null unless a template was decoded.
        return sendMessageTemplateTask;
    }
}
