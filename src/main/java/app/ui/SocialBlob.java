/*
 * Wire protobuf message with nine optional sub-message fields, tagged 1 to 9 by SocialBlobAdapter,
 * which does all encoding and decoding; hashCode combines those fields and caches the result.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class SocialBlob extends Message<SocialBlob, SocialBlobBuilder> {
    /**
     * Shared by all instances; the Base64 extractors parse their bytes through it.
     */
    public static final ProtoAdapter<SocialBlob> ADAPTER = new SocialBlobAdapter();
    public ViewerExemptSetting allow_story_reshare_blob;
    public AttributionLinkAnchorBlob attribution_link_story_anchor_blob;
    public EmojiQuickReply emoji_quick_reply;
    public RevealStoryBlob reveal_story_blob;
    public SecretReply secret_reply_blob;
    public ShareInfo7 share_story_metadata;
    public SharedCommentBlob shared_comment_blob;
    public StoryArchiveBlob story_archive_blob;
    public StoryNote story_note;

    public SocialBlob() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed, so a hash that really is zero is recomputed on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Fields fold in tag order with multiplier 37 and null adds 0; with all fields null the
        // result is the unknown-fields hash times 37 to the ninth, wrapping on int overflow.
        int result = (unknownFields().hashCode() * 37) + (this.emoji_quick_reply != null ? this.emoji_quick_reply.hashCode() : 0);
        int result2 = (result * 37) + (this.story_note != null ? this.story_note.hashCode() : 0);
        int result3 = (result2 * 37) + (this.secret_reply_blob != null ? this.secret_reply_blob.hashCode() : 0);
        int result4 = (result3 * 37) + (this.attribution_link_story_anchor_blob != null ? this.attribution_link_story_anchor_blob.hashCode() : 0);
        int result5 = (result4 * 37) + (this.shared_comment_blob != null ? this.shared_comment_blob.hashCode() : 0);
        int result6 = (result5 * 37) + (this.story_archive_blob != null ? this.story_archive_blob.hashCode() : 0);
        int result7 = (result6 * 37) + (this.share_story_metadata != null ? this.share_story_metadata.hashCode() : 0);
        int result8 = (result7 * 37) + (this.reveal_story_blob != null ? this.reveal_story_blob.hashCode() : 0);
        int result9 = (result8 * 37) + (this.allow_story_reshare_blob != null ? this.allow_story_reshare_blob.hashCode() : 0);
        // The cached value is never reset, so fields must not change after the first hashCode
        // call.
        this.hashCode = result9;
        return result9;
    }

    public SocialBlobBuilder createBuilder() {
        return null;
    }

    @Override
    public Message.Builder newBuilder() {
        createBuilder();
        return null;
    }
}
