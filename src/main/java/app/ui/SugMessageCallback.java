/*
 * Listener for message lifecycle events: added, updated, sent with its status and reporting
 * context (enter source, ids, suggestion type, process id, push and extra parameters), and failed
 * with an error code, message and parameters.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.ccl.model.api.Extra;
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;

import java.util.Map;

public interface SugMessageCallback {

    void onMessageAdded(Message message);

    void onMessageUpdated(Message message);

    void onMessageSent(Message message, int status, boolean fromCache, String content, int source, String enterFrom, Extra extra, String messageId, String conversationId,
                       Integer sugType, String processId, PushMobParams pushMobParams, Map extraParams);

    void onMessageError(Message message, int errorCode, String errorMessage, Map<String, String> params);
}
