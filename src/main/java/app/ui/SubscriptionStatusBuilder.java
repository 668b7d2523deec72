package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type named by SubscriptionStatus2's generic signature; it declares no members.
 */
public final class SubscriptionStatusBuilder extends Message.Builder<SubscriptionStatus2, SubscriptionStatusBuilder> {
}
