/*
 * Immutable protobuf message with an optional conversation_id string (tag 1) and an optional
 * user_id number (tag 2), plus unknown fields as raw bytes. StickerCreationResultAdapter encodes
 * and decodes it through ConvKeyBuilder, and newBuilder() copies the fields into that builder with
 * user_id stored as count. equals, hashCode and toString all treat either field as possibly null.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class StickerCreationResultEntity extends Message<StickerCreationResultEntity, ConvKeyBuilder> {
    public static final ProtoAdapter<StickerCreationResultEntity> ADAPTER = new StickerCreationResultAdapter();
    public static final Long DEFAULT_USER_ID = 0L;
    public static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final String conversation_id;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 2)
    public final Long user_id;

    @Override 
    public int hashCode() {
        // A cached value of 0 means not computed yet, so a true hash of 0 is recomputed on each
        // call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int hashCode = unknownFields().hashCode() * 37;
        String str = this.conversation_id;
        // A null field adds 0; for example, with both fields null and unknown-field hash h, the
        // result is h*37*37.
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 37;
        Long l = this.user_id;
        int hashCode3 = hashCode2 + (l != null ? l.hashCode() : 0);
        this.hashCode = hashCode3;
        return hashCode3;
    }

    @Override 
    public ConvKeyBuilder newBuilder() {
        ConvKeyBuilder convKeyBuilder = new ConvKeyBuilder();
        convKeyBuilder.conversationId = this.conversation_id;
        // The builder holds user_id in its count field, which the adapter also fills from tag 2.
        convKeyBuilder.count = this.user_id;
        convKeyBuilder.addUnknownFields(unknownFields());
        return convKeyBuilder;
    }

    @Override 
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.conversation_id != null) {
            sb.append(", conversation_id=");
            sb.append(this.conversation_id);
        }
        if (this.user_id != null) {
            sb.append(", user_id=");
            sb.append(this.user_id);
        }
        // With both fields null the builder is empty, and replace clamps the end to the length, so
        // the result is just the prefix plus '}'.
        sb.replace(0, 2, "StickerCreationResultEntity{");
        sb.append('}');
        return sb.toString();
    }

    @Override 
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StickerCreationResultEntity)) {
            return false;
        }
        StickerCreationResultEntity stickerCreationResultEntity = (StickerCreationResultEntity) obj;
        // Both fields may be null, so they are compared through ListUtils15.equalsNullable rather
        // than a direct equals call.
        if (!unknownFields().equals(stickerCreationResultEntity.unknownFields()) || !ListUtils15.equalsNullable(this.conversation_id, stickerCreationResultEntity.conversation_id) || !ListUtils15.equalsNullable(this.user_id, stickerCreationResultEntity.user_id)) {
            return false;
        }
        return true;
    }

    public StickerCreationResultEntity(String conversationId, Long userId) {
        this(conversationId, userId, ByteString.EMPTY);
    }

    public StickerCreationResultEntity(String conversation_id, Long user_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.conversation_id = conversation_id;
        this.user_id = user_id;
    }
}
