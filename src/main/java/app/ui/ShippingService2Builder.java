package app.ui;

import com.squareup.wire.Message;

/**
 * Wire builder type bound to ShippingService2; it declares no members itself.
 */
public final class ShippingService2Builder extends Message.Builder<ShippingService2, ShippingService2Builder> {
}
