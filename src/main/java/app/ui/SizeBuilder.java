package app.ui;

import com.squareup.wire.Message;

/**
 * Fills the builder type parameter of Size2; declares no members.
 */
public final class SizeBuilder extends Message.Builder<Size2, SizeBuilder> {
}
