/*
 * Empty Wire builder type that only fixes the generic parameters for StandardUi.
 */
package app.ui;

import com.squareup.wire.Message;

public final class StandardUiBuilder extends Message.Builder<StandardUi, StandardUiBuilder> {
}
