/*
 * Builder type named in SourceInfo's generic signature; it adds no members.
 */
package app.ui;

import com.squareup.wire.Message;

public final class SourceInfoBuilder extends Message.Builder<SourceInfo, SourceInfoBuilder> {
}
