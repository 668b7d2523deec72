/*
 * Wire builder for SellerUserInfo messages; it adds no members of its own.
 */
package app.ui;

import com.squareup.wire.Message;

public final class SellerUserInfoBuilder extends Message.Builder<SellerUserInfo, SellerUserInfoBuilder> {
}
