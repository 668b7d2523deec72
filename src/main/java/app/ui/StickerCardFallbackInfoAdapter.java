/*
 * Converts StickerCardFallbackInfo to and from protobuf bytes. encodedSize and encode handle the
 * placeholder image through BaseImage2.ADAPTER and then the preserved unknown bytes, in the same
 * order, so the size matches what is written. decode fills a StickerCardFallbackInfoBuilder and
 * builds with no required-field check. redact redacts the image and drops unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class StickerCardFallbackInfoAdapter extends ProtoAdapter<StickerCardFallbackInfo> {
    public StickerCardFallbackInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, StickerCardFallbackInfo.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public int encodedSize(StickerCardFallbackInfo stickerCardFallbackInfo) {
        // A null placeholder adds 0 bytes; otherwise the image adds its key, a length prefix and
        // its own size.
        return BaseImage2.ADAPTER.encodedSizeWithTag(1, stickerCardFallbackInfo.placeholder) + stickerCardFallbackInfo.unknownFields().size();
    }

    @Override // com.squareup.wire.ProtoAdapter
    public void encode(ProtoWriter protoWriter, StickerCardFallbackInfo stickerCardFallbackInfo) throws IOException {
        BaseImage2.ADAPTER.encodeWithTag(protoWriter, 1, stickerCardFallbackInfo.placeholder);
        protoWriter.writeBytes(stickerCardFallbackInfo.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public StickerCardFallbackInfo decode(ProtoReader protoReader) throws IOException {
        StickerCardFallbackInfoBuilder stickerCardFallbackInfoBuilder = new StickerCardFallbackInfoBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // -1 marks the end of this message; without a tag-1 entry the placeholder stays null.
            if (nextTag != -1) {
                if (nextTag != 1) {
                    // Every tag other than 1 becomes an unknown field, decoded by its wire
                    // encoding, so re-encoding keeps it.
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    stickerCardFallbackInfoBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    stickerCardFallbackInfoBuilder.placeholder = BaseImage2.ADAPTER.decode(protoReader);
                }
            } else {
                // Hands back the beginMessage token to close the message before building.
                protoReader.endMessage(beginMessage);
                return stickerCardFallbackInfoBuilder.build();
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public StickerCardFallbackInfo redact(StickerCardFallbackInfo stickerCardFallbackInfo) {
        StickerCardFallbackInfoBuilder newBuilder = stickerCardFallbackInfo.newBuilder();
        BaseImage2 baseImage2 = newBuilder.placeholder;
        // Only a present image is redacted, and a null placeholder stays null.
        if (baseImage2 != null) {
            newBuilder.placeholder = BaseImage2.ADAPTER.redact(baseImage2);
        }
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
