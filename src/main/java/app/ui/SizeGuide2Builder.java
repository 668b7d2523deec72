/*
 * Wire builder for SizeGuide2 messages; it declares no fields or methods.
 */
package app.ui;

import com.squareup.wire.Message;

public final class SizeGuide2Builder extends Message.Builder<SizeGuide2, SizeGuide2Builder> {
}
