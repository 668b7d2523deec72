package app.ui;

import com.squareup.wire.Message;

/**
 * Wire builder type bound to SkcInfo2; it declares no members itself.
 */
public final class SkcInfo2Builder extends Message.Builder<SkcInfo2, SkcInfo2Builder> {
}
