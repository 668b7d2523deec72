/*
 * Wire adapter for SyeSymphonyError2 that writes err_code as INT64 under tag 1 and err_msg as
 * STRING under tag 2, followed by the raw unknown bytes. decode reads tags until the end marker
 * and keeps any tag other than 1 or 2 as unknown data. redact removes only the unknown bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class SyeSymphonyErrorAdapter extends ProtoAdapter<SyeSymphonyError2> {
    public SyeSymphonyErrorAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, SyeSymphonyError2.class);
    }

    @Override
    public final int encodedSize(SyeSymphonyError2 value) {
        // Adds both tagged field sizes and the unknown-bytes length. This must agree with encode.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, value.err_code) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.err_msg) + value.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, SyeSymphonyError2 value) throws IOException {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.err_code);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.err_msg);
        // Unknown bytes are written last and unchanged.
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public final SyeSymphonyError2 decode(ProtoReader reader) throws IOException {
        SyeSymphonyErrorBuilder syeSymphonyErrorBuilder = new SyeSymphonyErrorBuilder();
        // Token returned to endMessage when nextTag yields -1, which closes this message.
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                reader.endMessage(beginMessage);
                return syeSymphonyErrorBuilder.build();
            } else if (nextTag == 1) {
                syeSymphonyErrorBuilder.err_code = ProtoAdapter.INT64.decode(reader);
            } else if (nextTag != 2) {
                FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                syeSymphonyErrorBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
            } else {
                syeSymphonyErrorBuilder.err_msg = ProtoAdapter.STRING.decode(reader);
            }
        }
    }

    @Override
    public final SyeSymphonyError2 redact(SyeSymphonyError2 value) {
        SyeSymphonyErrorBuilder builder = value.newBuilder();
        // Only the unknown bytes are cleared. The code and the message are kept.
        builder.clearUnknownFields();
        return builder.build();
    }
}
