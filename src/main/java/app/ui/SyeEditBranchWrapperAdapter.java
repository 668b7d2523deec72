/*
 * Wire adapter for SyeEditBranchWrapper. It delegates the nested result under tag 1 to
 * SyeEditBranchResult.ADAPTER and keeps every other tag as unknown bytes. decode loops over tags
 * until the reader signals the end, then builds. redact clears unknown data at both levels.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class SyeEditBranchWrapperAdapter extends ProtoAdapter<SyeEditBranchWrapper> {
    public SyeEditBranchWrapperAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, SyeEditBranchWrapper.class);
    }

    @Override
    public final int encodedSize(SyeEditBranchWrapper value) {
        // Nested size includes the tag and length prefix, plus the raw unknown bytes. This must
        // match what encode writes.
        return SyeEditBranchResult.ADAPTER.encodedSizeWithTag(1, value.ret) + value.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, SyeEditBranchWrapper value) throws IOException {
        SyeEditBranchResult.ADAPTER.encodeWithTag(writer, 1, value.ret);
        // Unknown bytes go last, written verbatim.
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public final SyeEditBranchWrapper decode(ProtoReader reader) throws IOException {
        SyeEditBranchWrapperBuilder syeEditBranchWrapperBuilder = new SyeEditBranchWrapperBuilder();
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            // nextTag returns -1 at the end of this message's bounds. endMessage then closes the
            // bounds opened by beginMessage.
            if (nextTag == -1) {
                reader.endMessage(beginMessage);
                return syeEditBranchWrapperBuilder.build();
            } else if (nextTag != 1) {
                FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                syeEditBranchWrapperBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
            } else {
                syeEditBranchWrapperBuilder.ret = SyeEditBranchResult.ADAPTER.decode(reader);
            }
        }
    }

    @Override
    public final SyeEditBranchWrapper redact(SyeEditBranchWrapper value) {
        SyeEditBranchWrapperBuilder builder = value.newBuilder();
        // Redacts the nested result before clearing the outer unknown bytes.
        builder.ret = SyeEditBranchResult.ADAPTER.redact(builder.ret);
        builder.clearUnknownFields();
        return builder.build();
    }
}
