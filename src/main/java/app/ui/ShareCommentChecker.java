/*
 * Decides whether a chat message counts as a share-comment reference by trying three checks in
 * turn and returning true on the first that matches. It checks for attached reference info, then a
 * parsed template whose attachment type is SHARED_REPOST, then parsed JSON content whose reference
 * scene equals the SHARE_COMMENT ordinal.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.content.BaseContent;
import com.ss.android.ugc.aweme.im.message.content.adapter.BaseContentParserKt;
import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate;
import com.ss.android.ugc.aweme.im.message.template.component.AttachmentComponent;
import com.ss.android.ugc.aweme.im.message.template.component.AttachmentTypeComponent;

public final class ShareCommentChecker {

    public static final boolean isShareCommentReference(ChatMessage4 chatMessage) {
        if (chatMessage.getReferenceInfo() != null) {
            return true;
        }

        BaseTemplate template = TemplateParser.parse(chatMessage);

        AttachmentComponent attachmentComponent = null;
        if (template != null) {
            attachmentComponent = template.getAttachmentComponent();
        }

        // A null template or attachment component yields null here, which never equals
        // SHARED_REPOST.
        AttachmentTypeComponent attachmentType = attachmentComponent != null ? attachmentComponent.type : null;
        if (attachmentType == AttachmentTypeComponent.ATTACHMENT_TYPE_SHARED_REPOST) {
            return true;
        }

        BaseContent parsedContent = BaseContentParserKt.getOrParseJsonContent(chatMessage);
        if (parsedContent != null) {
            Integer referenceScene = parsedContent.getReferenceScene();
            // The stored scene is compared with the enum's ordinal, so a scene value equal to that
            // ordinal returns true; a null scene or a null parse result skips this check and
            // yields false.
            int shareCommentOrdinal = BaseContent.ReferenceSceneType.SHARE_COMMENT.ordinal();
            if (referenceScene != null && referenceScene.intValue() == shareCommentOrdinal) {
                return true;
            }
        }

        return false;
    }
}
