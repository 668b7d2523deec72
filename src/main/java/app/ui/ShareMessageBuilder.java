/*
 * Declares a Wire builder type for InstanceInfoProto with no members of its own.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ShareMessageBuilder extends Message.Builder<InstanceInfoProto, ShareMessageBuilder> {
}
