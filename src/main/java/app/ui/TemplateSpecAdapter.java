/*
 * Converts TemplateSpec to and from protobuf bytes with Wire. encodedSize and encode take the same
 * fields in the same order: template, usage, then each params entry as a nested tag 3 message,
 * then the unknown-field bytes. decode accepts the fields in any order.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class TemplateSpecAdapter extends ProtoAdapter<TemplateSpec> {
    public TemplateSpecAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, TemplateSpec.class);
    }

    public final int encodedSize(TemplateSpec p1) {
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        return protoAdapter.encodedSizeWithTag(1, p1.template) + protoAdapter.encodedSizeWithTag(2, p1.usage)
                + ParamItem2.ADAPTER.asRepeated().encodedSizeWithTag(3, p1.params) + p1.unknownFields().size();
    }

    public final void encode(ProtoWriter p1, TemplateSpec p2) throws IOException {
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        protoAdapter.encodeWithTag(p1, 1, p2.template);
        protoAdapter.encodeWithTag(p1, 2, p2.usage);
        ParamItem2.ADAPTER.asRepeated().encodeWithTag(p1, 3, p2.params);
        p1.writeBytes(p2.unknownFields());
    }

    public final TemplateSpec decode(ProtoReader p1) throws IOException {
        TemplateSpec templateSpec = new TemplateSpec();
        long beginMessage = p1.beginMessage();
        while (true) {
            int nextTag = p1.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag != 1) {
                if (nextTag != 2) {
                    if (nextTag != 3) {
                        p1.peekFieldEncoding().rawProtoAdapter().decode(p1);
                    } else {
                        // Each tag 3 record is decoded by ParamItem2.ADAPTER into its own
                        // ParamItem2 and appended, so params keeps wire order.
                        templateSpec.params.add(ParamItem2.ADAPTER.decode(p1));
                    }
                } else {
                    templateSpec.usage = ProtoAdapter.STRING.decode(p1);
                }
            } else {
                templateSpec.template = ProtoAdapter.STRING.decode(p1);
            }
        }
        p1.endMessage(beginMessage);
        return templateSpec;
    }
}
