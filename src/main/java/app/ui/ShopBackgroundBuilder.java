/*
 * Builder type named in ShopBackground's generic signature; it declares no members.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ShopBackgroundBuilder extends Message.Builder<ShopBackground, ShopBackgroundBuilder> {
}
