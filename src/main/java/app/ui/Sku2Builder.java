package app.ui;

import com.squareup.wire.Message;

/**
 * Wire builder type bound to Sku2; it declares no members itself.
 */
public final class Sku2Builder extends Message.Builder<Sku2, Sku2Builder> {
}
