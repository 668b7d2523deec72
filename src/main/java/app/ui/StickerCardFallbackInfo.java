/*
 * Immutable protobuf message with a single optional BaseImage2 at tag 1, named placeholder, plus
 * unknown fields. The static ADAPTER handles its wire form. newBuilder copies the image and
 * unknown bytes into a StickerCardFallbackInfoBuilder. equals and hashCode include the unknown
 * bytes, so two messages with the same image but different extra fields differ.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class StickerCardFallbackInfo extends Message<StickerCardFallbackInfo, StickerCardFallbackInfoBuilder> {

    public static final long serialVersionUID = 0L;

    public static final ProtoAdapter<StickerCardFallbackInfo> ADAPTER = new StickerCardFallbackInfoAdapter();

    @WireField(
        tag = 1,
        adapter = "com.bytedance.im.message.template.proto.BaseImage#ADAPTER"
    )
    public final BaseImage2 placeholder;

    public StickerCardFallbackInfo(BaseImage2 baseImage2) {
        this(baseImage2, ByteString.EMPTY);
    }

    public StickerCardFallbackInfo(BaseImage2 baseImage2, ByteString byteString) {
        super(ADAPTER, byteString);
        this.placeholder = baseImage2;
    }

    @Override
    public StickerCardFallbackInfoBuilder newBuilder() {
        StickerCardFallbackInfoBuilder stickerCardFallbackInfoBuilder = new StickerCardFallbackInfoBuilder();
        stickerCardFallbackInfoBuilder.placeholder = this.placeholder;
        stickerCardFallbackInfoBuilder.addUnknownFields(unknownFields());
        return stickerCardFallbackInfoBuilder;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StickerCardFallbackInfo)) {
            return false;
        }
        StickerCardFallbackInfo stickerCardFallbackInfo = (StickerCardFallbackInfo) obj;
        return unknownFields().equals(stickerCardFallbackInfo.unknownFields()) && ListUtils15.nullSafeEquals(this.placeholder, stickerCardFallbackInfo.placeholder);
    }

    @Override
    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // The hash is u*37 plus the image hash, or u*37 alone when placeholder is null. A result
        // of 0 is not cached and is recomputed on each call.
        int hashCode = (unknownFields().hashCode() * 37) + (this.placeholder != null ? this.placeholder.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // With no placeholder the buffer is empty, and the output is StickerCardFallbackInfo{}.
        if (this.placeholder != null) {
            sb.append(", placeholder=");
            sb.append(this.placeholder);
        }
        sb.replace(0, 2, "StickerCardFallbackInfo{");
        sb.append('}');
        return sb.toString();
    }
}
