package app.ui;

import com.squareup.wire.Message;

/**
 * Wire builder type bound to SelectionBar2; it declares no members itself.
 */
public final class SelectionBar2Builder extends Message.Builder<SelectionBar2, SelectionBar2Builder> {
}
