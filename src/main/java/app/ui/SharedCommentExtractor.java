/*
 * Same decode path as ShareMetadataExtractor, but through a different SocialInteractionBlobModel
 * class and returning shared_comment_blob.
 */
package app.ui;

import android.util.Base64;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.story.socialblob.SocialInteractionBlobProto;
import com.ss.android.ugc.aweme.shortvideo.sticker.social.SocialInteractionBlobModel;

public final class SharedCommentExtractor {
    public static final SharedCommentBlob extractSharedComment(Aweme aweme) {
        SocialInteractionBlobModel model = new SocialInteractionBlobModel(null);
        SocialInteractionBlobProto proto = aweme.getSocialInteractionBlob();
        if (proto != null) {
            String encoded = proto.getAuxiliaryModelContent();
            // Decoding is skipped for null or empty content, and any decode exception is
            // swallowed, leaving the blob unset.
            if (!(encoded == null || encoded.length() == 0)) {
                try {
                    byte[] bytes = Base64.decode(encoded, 0);
                    model.setSocialBlob(SocialBlob.ADAPTER.decode(bytes));
                } catch (Exception e) {
                }
            }
        }
        SocialBlob blob = model.getSocialBlob();
        // Returns null when no blob was decoded or tag 5 was absent.
        return blob == null ? null : blob.shared_comment_blob;
    }
}
