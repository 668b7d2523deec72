/*
 * Builder type bound to SecretReply via its Message base.
 */
package app.ui;

import com.squareup.wire.Message;

public final class SecretReplyBuilder extends Message.Builder<SecretReply, SecretReplyBuilder> {
    @Override
    public SecretReply build() {
        return null;
    }
}
