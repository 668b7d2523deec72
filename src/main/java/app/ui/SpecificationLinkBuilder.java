package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type required by the Message signature. It declares no members.
 */
public final class SpecificationLinkBuilder extends
        Message.Builder<SpecificationLink2, SpecificationLinkBuilder> {
}
