/*
 * Reads and writes CaiActionManageScene.StrategyOperation in protobuf form, with tag 1 as the
 * string strategy key and tag 2 as the int32 operator. decode fills a StrategyOperationBuilder,
 * whose build requires both values, and keeps other tags as unknown fields. encode writes tag 1,
 * tag 2 and then the unknown bytes, and encodedSize adds up the same parts.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.ss.ugc.tiktok.mobile_arch.client_ai.proto.CaiActionManageScene;

public final class StrategyOperationAdapter extends ProtoAdapter {
    public StrategyOperationAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, CaiActionManageScene.StrategyOperation.class);
    }

    @Override
    public final Object decode(ProtoReader protoReader) {
        StrategyOperationBuilder builder = new StrategyOperationBuilder();
        long length = protoReader.beginMessage();
        while (true) {
            int i = protoReader.nextTag();
            if (i == -1) {
                protoReader.endMessage(length);
                return builder.build();
            } else if (i == 1) {
                builder.strategyKey = STRING.decode(protoReader);
            } else if (i != 2) {
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                builder.addUnknownField(i, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                builder.operator = INT32.decode(protoReader);
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object o) {
        CaiActionManageScene.StrategyOperation strategyOperation = (CaiActionManageScene.StrategyOperation) o;
        STRING.encodeWithTag(protoWriter, 1, strategyOperation.strategy_key);
        INT32.encodeWithTag(protoWriter, 2, strategyOperation.operator);
        protoWriter.writeBytes(strategyOperation.unknownFields());
    }

    @Override
    public final int encodedSize(Object o) {
        CaiActionManageScene.StrategyOperation strategyOperation = (CaiActionManageScene.StrategyOperation) o;
        // For example, key "k" and operator 300 give 3 bytes for tag 1 and 3 for tag 2, because
        // 300 needs two varint bytes: 6 in all before the unknown bytes.
        return STRING.encodedSizeWithTag(1, strategyOperation.strategy_key) + INT32.encodedSizeWithTag(2, strategyOperation.operator) + strategyOperation.unknownFields().size();
    }
}
