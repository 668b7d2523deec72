/*
 * Returns the secret-reply prompt text for an Aweme, or null when RelationConfigurator deems it
 * ineligible or any blob along the nested chain is null.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class SecretReplyPrompts {
    public static final String getSecretReplyPrompt(Aweme aweme) {
        boolean eligible =
                RelationConfigurator.isSecretReplyEligible(aweme);
        if (!eligible) {
            return null;
        }
        SocialBlob blob = SocialBlobDecoder.decodeSocialModel(aweme).getSocialBlob();
        if (blob != null) {
            SecretReply blob1 = blob.secret_reply_blob;
            if (blob1 != null) {
                SecretReplyStickerBlob blob2 = blob1.secret_reply_sticker_blob;
                if (blob2 != null) {
                    // A null prompt_text on a present sticker blob is also returned as null.
                    String promptText = blob2.prompt_text;
                    return promptText;
                }
            }
        }
        return null;
    }
}
