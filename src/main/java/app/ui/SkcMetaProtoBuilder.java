package app.ui;

import com.squareup.wire.Message;

/**
 * Wire builder type bound to SkcMetaProto; it declares no members itself.
 */
public final class SkcMetaProtoBuilder extends Message.Builder<SkcMetaProto, SkcMetaProtoBuilder> {
}
