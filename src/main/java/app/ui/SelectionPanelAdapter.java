/*
 * Decodes SelectionArea messages from protobuf bytes with Wire and computes their encoded size.
 * The message has a logistic area, an appendix area, a show flag, a repeated list of SelectionBar2
 * and a string-to-string map under tag 100. The map adapter is built once in the constructor and
 * reused by decode and encodedSize.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.util.Map;

public final class SelectionPanelAdapter extends ProtoAdapter<SelectionArea> {
    /**
     * A Wire map adapter that treats each map entry as a separate tag 100 record holding a key
     * string and a value string.
     */
    public final ProtoAdapter<Map<String, String>> daInfoAdapter;

    public SelectionPanelAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, SelectionArea.class);
        this.daInfoAdapter = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);
    }

    @Override
    public final SelectionArea decode(ProtoReader protoReader) {
        SelectionArea ret = new SelectionArea();
        long token = protoReader.beginMessage();
        while (true) {
            int tag = protoReader.nextTag();
            if (tag != -1) {
                switch (tag) {
                    case 1:
                        ret.logistic_area = CardInfo3.ADAPTER.decode(protoReader);
                        break;
                    case 2:
                        ret.appendix_area = LogisticsDescriptionList.ADAPTER.decode(protoReader);
                        break;
                    case 3:
                        ret.show_selection_bar = ProtoAdapter.BOOL.decode(protoReader);
                        break;
                    case 4:
                        ret.selection_bars.add(SelectionBar2.ADAPTER.decode(protoReader));
                        break;
                    default:
                        if (tag != 100) {
                            // Tags other than 1 to 4 and 100 are read by wire type and dropped.
                            protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                            break;
                        } else {
                            // Each tag 100 record decodes to a one-entry map, so putAll
                            // accumulates the entries, and a repeated key keeps the later value.
                            ret.da_info.putAll(this.daInfoAdapter.decode(protoReader));
                            break;
                        }
                }
            } else {
                protoReader.endMessage(token);
                return ret;
            }
        }
    }

    @Override
    public final int encodedSize(SelectionArea message) {
        // The tag 100 key needs two varint bytes because (100 << 3) | 2 = 802 exceeds 127. Each
        // map entry therefore costs 2 key bytes before its length prefix and body.
        return CardInfo3.ADAPTER.encodedSizeWithTag(1, message.logistic_area) + LogisticsDescriptionList.ADAPTER.encodedSizeWithTag(2, message.appendix_area) + ProtoAdapter.BOOL.encodedSizeWithTag(3, message.show_selection_bar) + SelectionBar2.ADAPTER.asRepeated().encodedSizeWithTag(4, message.selection_bars) + this.daInfoAdapter.encodedSizeWithTag(100, message.da_info) + message.unknownFields().size();
    }

    // Encoding is not implemented for this message; writes nothing.
    @Override
    public final void encode(ProtoWriter protoWriter, SelectionArea message) {
    }
}
