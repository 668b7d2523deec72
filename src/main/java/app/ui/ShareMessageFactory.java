/*
 * Builds instant-message content from shared items: a reference-video record from an Aweme, and
 * attachment components either from an Aweme with its User or from any Serializable content, each
 * built through the given AttachmentFactory.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.im.message.content.BaseContent;
import com.ss.android.ugc.aweme.im.message.template.component.AttachmentComponent;
import com.ss.android.ugc.aweme.profile.model.User;

import java.io.Serializable;

public interface ShareMessageFactory {
   BaseContent.ReferenceVideo createReferenceVideo(Aweme aweme);

   AttachmentComponent createAwemeAttachment(Aweme aweme, User user, AttachmentFactory factory);

   AttachmentComponent createAttachment(Serializable content, AttachmentFactory factory);
}
