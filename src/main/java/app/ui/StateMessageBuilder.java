package app.ui;

import com.squareup.wire.Message;

/**
 * Fills the builder type parameter of StateMessage; declares no members.
 */
public final class StateMessageBuilder extends Message.Builder<StateMessage, StateMessageBuilder> {
}
