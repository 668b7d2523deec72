package app.ui;

import com.squareup.wire.Message;

/**
 * Wire builder type bound to StandardSignalStructProto; it declares no members itself.
 */
public final class StandardSignalStructProtoBuilder extends Message.Builder<StandardSignalStructProto, StandardSignalStructProtoBuilder> {
}
