package app.ui;

import com.squareup.wire.Message;

/**
 * Wire builder type bound to SelectionArea; it declares no members itself.
 */
public final class SelectionAreaBuilder extends Message.Builder<SelectionArea, SelectionAreaBuilder> {
}
