/*
 * Reads and writes SocialBlob in protobuf wire format: decode walks the tags of one
 * length-delimited message and maps tags 1 to 9 to the nine sub-message fields through their own
 * adapters, while encode and encodedSize emit and measure the same fields in tag order followed by
 * the unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class SocialBlobAdapter extends ProtoAdapter {
    public SocialBlobAdapter() {
        // Length-delimited because a SocialBlob is written as an embedded message.
        super(FieldEncoding.LENGTH_DELIMITED, SocialBlob.class);
    }

    @Override
    public final Object decode(ProtoReader reader) {
        SocialBlob messageContainer = new SocialBlob();
        // The token must be handed back to endMessage to close this message's scope.
        long token = reader.beginMessage();
        while (true) {
            // -1 marks the end of this message, not of the whole stream.
            int fieldNumber = reader.nextTag();
            if (fieldNumber != -1) {
                switch (fieldNumber) {
                    case 1:
                        // Each case assigns, so a tag seen twice keeps only its last value.
                        messageContainer.emoji_quick_reply = EmojiQuickReply.ADAPTER.decode(reader);
                        break;
                    case 2:
                        messageContainer.story_note = StoryNote.ADAPTER.decode(reader);
                        break;
                    case 3:
                        messageContainer.secret_reply_blob = SecretReply.ADAPTER.decode(reader);
                        break;
                    case 4:
                        messageContainer.attribution_link_story_anchor_blob = AttributionLinkAnchorBlob.ADAPTER.decode(reader);
                        break;
                    case 5:
                        messageContainer.shared_comment_blob = SharedCommentBlob.ADAPTER.decode(reader);
                        break;
                    case 6:
                        messageContainer.story_archive_blob = StoryArchiveBlob.ADAPTER.decode(reader);
                        break;
                    case 7:
                        messageContainer.share_story_metadata = ShareInfo7.ADAPTER.decode(reader);
                        break;
                    case 8:
                        messageContainer.reveal_story_blob = RevealStoryBlob.ADAPTER.decode(reader);
                        break;
                    case 9:
                        messageContainer.allow_story_reshare_blob = ViewerExemptSetting.ADAPTER.decode(reader);
                        break;
                    default:
                        // Unknown tags are read with the raw adapter for their wire encoding and
                        // dropped, which keeps the reader aligned on the next tag; they are not
                        // added to unknownFields.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        fieldEncoding.rawProtoAdapter().decode(reader);
                        break;
                }
            } else {
                // Closing the scope before returning lets an enclosing decode continue after this
                // message.
                reader.endMessage(token);
                return messageContainer;
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) {
        SocialBlob message = (SocialBlob) obj;
        // Wire skips null values in encodeWithTag, so absent fields produce no bytes.
        EmojiQuickReply.ADAPTER.encodeWithTag(protoWriter, 1, message.emoji_quick_reply);
        StoryNote.ADAPTER.encodeWithTag(protoWriter, 2, message.story_note);
        SecretReply.ADAPTER.encodeWithTag(protoWriter, 3, message.secret_reply_blob);
        AttributionLinkAnchorBlob.ADAPTER.encodeWithTag(protoWriter, 4, message.attribution_link_story_anchor_blob);
        SharedCommentBlob.ADAPTER.encodeWithTag(protoWriter, 5, message.shared_comment_blob);
        StoryArchiveBlob.ADAPTER.encodeWithTag(protoWriter, 6, message.story_archive_blob);
        ShareInfo7.ADAPTER.encodeWithTag(protoWriter, 7, message.share_story_metadata);
        RevealStoryBlob.ADAPTER.encodeWithTag(protoWriter, 8, message.reveal_story_blob);
        ViewerExemptSetting.ADAPTER.encodeWithTag(protoWriter, 9, message.allow_story_reshare_blob);
        // Unknown fields go last, after all known tags.
        protoWriter.writeBytes(message.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        SocialBlob message = (SocialBlob) obj;
        // Must add up to exactly what encode writes, since callers use it for length prefixes;
        // null fields count 0, so an empty message with no unknown fields measures 0.
        return EmojiQuickReply.ADAPTER.encodedSizeWithTag(1, message.emoji_quick_reply) + StoryNote.ADAPTER.encodedSizeWithTag(2, message.story_note) + SecretReply.ADAPTER.encodedSizeWithTag(3, message.secret_reply_blob) + AttributionLinkAnchorBlob.ADAPTER.encodedSizeWithTag(4, message.attribution_link_story_anchor_blob) + SharedCommentBlob.ADAPTER.encodedSizeWithTag(5, message.shared_comment_blob) + StoryArchiveBlob.ADAPTER.encodedSizeWithTag(6, message.story_archive_blob) + ShareInfo7.ADAPTER.encodedSizeWithTag(7, message.share_story_metadata) + RevealStoryBlob.ADAPTER.encodedSizeWithTag(8, message.reveal_story_blob) + ViewerExemptSetting.ADAPTER.encodedSizeWithTag(9, message.allow_story_reshare_blob) + message.unknownFields().size();
    }
}
