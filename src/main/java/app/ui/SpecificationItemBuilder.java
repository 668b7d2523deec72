package app.ui;

import com.squareup.wire.Message;

/**
 * Wire builder type bound to SpecificationItem; it declares no members itself.
 */
public final class SpecificationItemBuilder extends Message.Builder<SpecificationItem, SpecificationItemBuilder> {
}
