/*
 * Reads and writes LinkMicLayoutSeiLayoutModel2, whose fields under tags 1 to 7 are an arch type
 * enum, a container info message, a repeated list of region infos, a Resolution3 and three
 * optional strings. decode fills a SeiLayoutModelBuilder, whose build enforces the required
 * fields. encode and encodedSize handle the fields in the same tag order and must stay consistent,
 * since the size serves as the length prefix when the model is nested. redact sends each nested
 * message through its own adapter.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class SeiLayoutModelAdapter extends ProtoAdapter {
    public SeiLayoutModelAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicLayoutSeiLayoutModel2.class);
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        SeiLayoutModelBuilder builder = new SeiLayoutModelBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return builder.build();
            }
            switch (nextTag) {
                case 1:
                    try {
                        // For a number that has no constant, the enum adapter throws
                        // EnumConstantNotFoundException rather than returning null.
                        builder.archType = ArchType.ADAPTER.decode(protoReader);
                        break;
                    } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                        // Enum values this build does not know are kept as unknown fields
                        builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                        break;
                    }
                case 2:
                    builder.containerInfo = LayoutSeiContainerInfo.ADAPTER.decode(protoReader);
                    break;
                case 3:
                    // Tag 3 repeats: each occurrence decodes one region info and appends it, so
                    // three tag-3 entries on the wire give a three-element list in arrival order.
                    builder.windowsInfo.add(LinkMicLayoutMixStreamRegionInfo.ADAPTER.decode(protoReader));
                    break;
                case 4:
                    // A later tag 4 replaces an earlier resolution, and the nested decode throws
                    // if width or height is missing inside it.
                    builder.resolution = Resolution3.ADAPTER.decode(protoReader);
                    break;
                case 5:
                    builder.multiGuestLayoutExtra = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 6:
                    builder.cohostLayoutExtra = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 7:
                    builder.anchorLinkMicId = ProtoAdapter.STRING.decode(protoReader);
                    break;
                default:
                    // Tags outside 1 to 7 keep their bytes and peeked encoding as unknown fields,
                    // so re-encoding writes them back.
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                    break;
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        LinkMicLayoutSeiLayoutModel2 seiLayoutModel2 = (LinkMicLayoutSeiLayoutModel2) obj;
        ArchType.ADAPTER.encodeWithTag(protoWriter, 1, seiLayoutModel2.arch_type);
        LayoutSeiContainerInfo.ADAPTER.encodeWithTag(protoWriter, 2, seiLayoutModel2.container_info);
        // asRepeated writes one tagged entry per element, so an empty list adds nothing; null
        // singular fields are skipped as well.
        LinkMicLayoutMixStreamRegionInfo.ADAPTER.asRepeated().encodeWithTag(protoWriter, 3, seiLayoutModel2.windows_info);
        Resolution3.ADAPTER.encodeWithTag(protoWriter, 4, seiLayoutModel2.resolution);
        // STRING is inherited from ProtoAdapter, so it needs no qualifier here.
        STRING.encodeWithTag(protoWriter, 5, seiLayoutModel2.multi_guest_layout_extra);
        STRING.encodeWithTag(protoWriter, 6, seiLayoutModel2.cohost_layout_extra);
        STRING.encodeWithTag(protoWriter, 7, seiLayoutModel2.anchor_link_mic_id);
        protoWriter.writeBytes(seiLayoutModel2.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        LinkMicLayoutSeiLayoutModel2 seiLayoutModel = (LinkMicLayoutSeiLayoutModel2) obj;
        // Must cover the same fields and tags as encode; for example, an anchor_link_mic_id of
        // five ASCII characters counts seven bytes under tag 7: key, length and five characters.
        return ArchType.ADAPTER.encodedSizeWithTag(1, seiLayoutModel.arch_type) + LayoutSeiContainerInfo.ADAPTER.encodedSizeWithTag(2, seiLayoutModel.container_info) +
                LinkMicLayoutMixStreamRegionInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, seiLayoutModel.windows_info) +
                Resolution3.ADAPTER.encodedSizeWithTag(4, seiLayoutModel.resolution) + STRING.encodedSizeWithTag(5, seiLayoutModel.multi_guest_layout_extra) +
                STRING.encodedSizeWithTag(6, seiLayoutModel.cohost_layout_extra) +
                STRING.encodedSizeWithTag(7, seiLayoutModel.anchor_link_mic_id) + seiLayoutModel.unknownFields().size();
    }

    @Override
    public final Object redact(Object obj) {
        SeiLayoutModelBuilder newBuilder = ((LinkMicLayoutSeiLayoutModel2) obj).newBuilder();
        // Only nested messages are redacted: containerInfo and resolution go through their own
        // adapters and redactElements handles each region info in the list, while arch_type and
        // the three strings are kept as they are.
        newBuilder.containerInfo = LayoutSeiContainerInfo.ADAPTER.redact(newBuilder.containerInfo);
        EmptyListHolder.redactElements(newBuilder.windowsInfo, LinkMicLayoutMixStreamRegionInfo.ADAPTER);
        newBuilder.resolution = Resolution3.ADAPTER.redact(newBuilder.resolution);
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
