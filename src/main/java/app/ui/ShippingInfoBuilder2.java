package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type named in ShippingInfo2's generic signature; holds no fields.
 */
public final class ShippingInfoBuilder2 extends Message.Builder<ShippingInfo2, ShippingInfoBuilder2> {
  public ShippingInfoBuilder2() {
  }
}
