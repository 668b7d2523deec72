/*
 * Message callback for the content assem that only records the uuid of each added message. The
 * send, status-change and removal callbacks do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.ccl.model.api.Extra;
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;
import com.ss.android.ugc.aweme.tako.ui.TakoContentAssem;

import java.util.Map;

public final class TakoMessageListener implements SugMessageCallback {

        public final TakoContentAssem contentAssem;

        public TakoMessageListener(TakoContentAssem assem) {
            this.contentAssem = assem;
        }

        @Override
        public final void onMessageAdded(Message message) {
            // Each addition overwrites the previous value, so after several additions
            // lastMessageUuid holds the uuid of the most recent one.
            this.contentAssem.lastMessageUuid = message.uuid;
        }

        /**
         * Sending ignores all its arguments and leaves the assem unchanged.
         */
        @Override
        public final void onMessageSent(Message message, int sequenceId, boolean isPreCheck, String sugResponseInfo, int position, String bizId, Extra metaExtra, String reviewFinalText, String prompt, Integer promptSource, String imageUri, PushMobParams pushMobParams, Map retrieveSug) {
        }

        @Override
        public final void onMessageStatusChanged(Message message, int sequenceId, String sugResponseInfo, Map<String, String> pushMobParams) {
        }

        /**
         * Removal leaves lastMessageUuid as it is, even when the removed message is the one
         * recorded.
         */
        @Override
        public final void onMessageRemoved(Message message) {}
    }
