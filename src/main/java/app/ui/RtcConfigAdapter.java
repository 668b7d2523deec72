/*
 * Converts LinkMicRtcInteractStreamConfig2 to and from protobuf wire format across ten tagged
 * fields: strings, booleans, two nested messages handled by their own adapters, and one enum.
 * decode collects values into a LinkMicRtcInteractStreamConfigBuilder and finishes with its
 * build(). Unrecognised tags and enum numbers are kept as unknown fields. encode and encodedSize
 * visit the same ten tags in order and then append those unknown bytes, so a decoded message
 * re-encodes with nothing dropped. redact recurses into the nested messages and clears unknown
 * fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class RtcConfigAdapter extends ProtoAdapter<LinkMicRtcInteractStreamConfig2> {
    public RtcConfigAdapter() {
        // Length-delimited, as for any message type nested inside another.
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicRtcInteractStreamConfig2.class);
    }

    @Override
    public final LinkMicRtcInteractStreamConfig2 decode(ProtoReader protoReader) throws IOException {
        LinkMicRtcInteractStreamConfigBuilder linkMicRtcInteractStreamConfigBuilder = new LinkMicRtcInteractStreamConfigBuilder();
        // Pairs with endMessage below, which moves the reader back out of this message's bounds.
        long token = protoReader.beginMessage();
        int tag;
        while ((tag = protoReader.nextTag()) != -1) {
            switch (tag) {
                default: {
                    // Any tag outside 1 to 10 is read with the raw adapter for its wire type and
                    // stored, so fields this adapter does not know pass through unchanged on
                    // re-encode.
                    FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
                    linkMicRtcInteractStreamConfigBuilder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(protoReader));
                    break;
                }
                case 10: {
                    linkMicRtcInteractStreamConfigBuilder.link_mic_layout_config = ProtoAdapter.STRING.decode(protoReader);
                    break;
                }
                case 9: {
                    linkMicRtcInteractStreamConfigBuilder.enable_subscript_optimization = ProtoAdapter.BOOL.decode(protoReader);
                    break;
                }
                case 8: {
                    try {
                        // A number with no matching RenderMode4 constant leaves render_view_mode
                        // unset. Encode then writes the stored varint back after the known fields:
                        // a value 7 read here comes out again as tag 8 with value 7.
                        linkMicRtcInteractStreamConfigBuilder.render_view_mode = RenderMode4.ADAPTER.decode(protoReader);
                        break;
                    } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                        // Unknown enum values are kept as unknown fields.
                        linkMicRtcInteractStreamConfigBuilder.addUnknownField(tag, FieldEncoding.VARINT, Long.valueOf(e.value));
                        break;
                    }
                }
                case 7: {
                    linkMicRtcInteractStreamConfigBuilder.media_param = LinkMicMediaParam.ADAPTER.decode(protoReader);
                    break;
                }
                case 6: {
                    // Nested messages are decoded by their own adapters from this field's
                    // length-delimited bytes; a second tag 6 replaces the earlier value rather
                    // than merging into it.
                    linkMicRtcInteractStreamConfigBuilder.mix_stream_config = MixStreamConfig.ADAPTER.decode(protoReader);
                    break;
                }
                case 5: {
                    linkMicRtcInteractStreamConfigBuilder.rtc_ext_info = ProtoAdapter.STRING.decode(protoReader);
                    break;
                }
                case 4: {
                    linkMicRtcInteractStreamConfigBuilder.str_uid = ProtoAdapter.STRING.decode(protoReader);
                    break;
                }
                case 3: {
                    linkMicRtcInteractStreamConfigBuilder.force_global_api_server = ProtoAdapter.BOOL.decode(protoReader);
                    break;
                }
                case 2: {
                    linkMicRtcInteractStreamConfigBuilder.project_key = ProtoAdapter.STRING.decode(protoReader);
                    break;
                }
                case 1: {
                    // No break is needed, as the switch ends here.
                    linkMicRtcInteractStreamConfigBuilder.app_channel_type = ProtoAdapter.STRING.decode(protoReader);
                }
            }
        }
        protoReader.endMessage(token);
        return linkMicRtcInteractStreamConfigBuilder.build();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, LinkMicRtcInteractStreamConfig2 linkMicRtcInteractStreamConfig2) throws IOException {
        // Wire's encodeWithTag writes nothing for a null value, so fields left unset are simply
        // absent from the output.
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, linkMicRtcInteractStreamConfig2.app_channel_type);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, linkMicRtcInteractStreamConfig2.project_key);
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 3, linkMicRtcInteractStreamConfig2.force_global_api_server);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, linkMicRtcInteractStreamConfig2.str_uid);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 5, linkMicRtcInteractStreamConfig2.rtc_ext_info);
        MixStreamConfig.ADAPTER.encodeWithTag(protoWriter, 6, linkMicRtcInteractStreamConfig2.mix_stream_config);
        LinkMicMediaParam.ADAPTER.encodeWithTag(protoWriter, 7, linkMicRtcInteractStreamConfig2.media_param);
        RenderMode4.ADAPTER.encodeWithTag(protoWriter, 8, linkMicRtcInteractStreamConfig2.render_view_mode);
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 9, linkMicRtcInteractStreamConfig2.enable_subscript_optimization);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 10, linkMicRtcInteractStreamConfig2.link_mic_layout_config);
        // Unknown fields, including unrecognised render modes kept by decode, go after tag 10.
        protoWriter.writeBytes(linkMicRtcInteractStreamConfig2.unknownFields());
    }

    @Override
    public final int encodedSize(LinkMicRtcInteractStreamConfig2 linkMicRtcInteractStreamConfig2) {
        // Must equal the byte count encode produces for the same message, since it sizes the
        // length prefix when this message is nested; null fields contribute 0.
        return    ProtoAdapter.STRING.encodedSizeWithTag(1, linkMicRtcInteractStreamConfig2.app_channel_type)
                + ProtoAdapter.STRING.encodedSizeWithTag(2, linkMicRtcInteractStreamConfig2.project_key)
                + ProtoAdapter.BOOL.encodedSizeWithTag(3, linkMicRtcInteractStreamConfig2.force_global_api_server)
                + ProtoAdapter.STRING.encodedSizeWithTag(4, linkMicRtcInteractStreamConfig2.str_uid)
                + ProtoAdapter.STRING.encodedSizeWithTag(5, linkMicRtcInteractStreamConfig2.rtc_ext_info)
                + MixStreamConfig.ADAPTER.encodedSizeWithTag(6, linkMicRtcInteractStreamConfig2.mix_stream_config)
                + LinkMicMediaParam.ADAPTER.encodedSizeWithTag(7, linkMicRtcInteractStreamConfig2.media_param)
                + RenderMode4.ADAPTER.encodedSizeWithTag(8, linkMicRtcInteractStreamConfig2.render_view_mode)
                + ProtoAdapter.BOOL.encodedSizeWithTag(9, linkMicRtcInteractStreamConfig2.enable_subscript_optimization)
                + ProtoAdapter.STRING.encodedSizeWithTag(10, linkMicRtcInteractStreamConfig2.link_mic_layout_config)
                + linkMicRtcInteractStreamConfig2.unknownFields().size();
    }

    @Override
    public final LinkMicRtcInteractStreamConfig2 redact(LinkMicRtcInteractStreamConfig2 linkMicRtcInteractStreamConfig2) {
        LinkMicRtcInteractStreamConfigBuilder linkMicRtcInteractStreamConfigBuilder = linkMicRtcInteractStreamConfig2.newBuilder();
        // Nested messages go through their own redact, so whatever their adapters strip is
        // stripped here too; string and boolean fields are kept as they are.
        linkMicRtcInteractStreamConfigBuilder.mix_stream_config = MixStreamConfig.ADAPTER.redact(linkMicRtcInteractStreamConfigBuilder.mix_stream_config);
        linkMicRtcInteractStreamConfigBuilder.media_param = LinkMicMediaParam.ADAPTER.redact(linkMicRtcInteractStreamConfigBuilder.media_param);
        // This also drops any unrecognised render mode number kept by decode.
        linkMicRtcInteractStreamConfigBuilder.clearUnknownFields();
        return linkMicRtcInteractStreamConfigBuilder.build();
    }
}
