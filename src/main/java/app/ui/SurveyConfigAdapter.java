/*
 * Converts SurveyConfig2 objects to and from protobuf bytes with Wire. decode fills five string
 * fields, a nested SurveyReplace and a list of ints from tags 1 to 7. encodedSize and encode go
 * through the same seven fields in tag order, followed by unknownFields. The repeated int field
 * uses the same asRepeated adapter in both, so the counted size and the bytes written stay equal.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class SurveyConfigAdapter extends ProtoAdapter<SurveyConfig2> {
    public SurveyConfigAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, SurveyConfig2.class);
    }

    @Override
    public SurveyConfig2 decode(ProtoReader reader) throws IOException {
        SurveyConfig2 res = new SurveyConfig2();
        // beginMessage sets this message's bounds, and nextTag returns -1 once they are reached.
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                reader.endMessage(token);
                break;
            } else {
                switch (tag) {
                    case 1:
                        res.survey_key = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 2:
                        // Tags 2 and 4 fill two separate fields, conent_scope and content_scope,
                        // so a value under one tag never lands in the other.
                        res.conent_scope = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 3:
                        res.biz_params = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 4:
                        res.content_scope = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 5:
                        // The nested SurveyReplace is read by its own adapter, which consumes only
                        // its length-prefixed bytes.
                        res.replace = SurveyReplace.ADAPTER.decode(reader);
                        break;
                    case 6:
                        // Each tag 6 occurrence appends one int to triggers in wire order. The
                        // list must already exist, since it is never assigned here.
                        res.triggers.add(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 7:
                        res.cover_image_color = ProtoAdapter.STRING.decode(reader);
                        break;
                    default:
                        // There is no break, but default is the last label, so control goes back
                        // to nextTag after the unknown value is read and dropped.
                        reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                }
            }
        }
        return res;
    }

    @Override
    public int encodedSize(SurveyConfig2 value) {
        // Example: triggers [1, 2, 300] costs (1 + 1) + (1 + 1) + (1 + 2) = 7 bytes, because
        // asRepeated gives each element its own tag 6 key.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.survey_key)+ProtoAdapter.STRING.encodedSizeWithTag(2, value.conent_scope)+ProtoAdapter.STRING.encodedSizeWithTag(3, value.biz_params)+ProtoAdapter.STRING.encodedSizeWithTag(4, value.content_scope)+SurveyReplace.ADAPTER.encodedSizeWithTag(5, value.replace)+ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(6, value.triggers)+ProtoAdapter.STRING.encodedSizeWithTag(7, value.cover_image_color)+value.unknownFields().size();
    }


    @Override
    public void encode(ProtoWriter writer, SurveyConfig2 value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.survey_key);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.conent_scope);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.biz_params);
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.content_scope);
        SurveyReplace.ADAPTER.encodeWithTag(writer, 5, value.replace);
        // Each trigger is written under its own tag 6 key, which is the layout encodedSize counts.
        ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 6, value.triggers);
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.cover_image_color);
        // Unknown bytes are written after every known field.
        writer.writeBytes(value.unknownFields());
    }
}
