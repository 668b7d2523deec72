/*
 * Holds a Wire protobuf message for a sticker link: sticker id and integer type, a title, an icon
 * image, a link and an open URL. StickerLinkAdapter, shared as ADAPTER, serializes it.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class StickerLink extends Message<StickerLink, StickerLinkBuilder> {
    public static final ProtoAdapter<StickerLink> ADAPTER = new StickerLinkAdapter();
    public ImageModel2 icon_url;
    public String link;
    public String open_url;
    public String sticker_id;
    public Integer sticker_type;
    public String title;

    @Override // com.squareup.wire.Message
    public Message.Builder<StickerLink, StickerLinkBuilder> newBuilder() {
        createBuilder();
        return null;
    }

    public StickerLink() {
        // Starts with an empty unknown-field set.
        super(ADAPTER, ByteString.EMPTY);
    }

    public StickerLinkBuilder createBuilder() {
        return null;
    }
}
