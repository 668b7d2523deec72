/*
 * Wire builder for SchemaConfig2 messages; it declares no fields or methods.
 */
package app.ui;

import com.squareup.wire.Message;

public final class SchemaConfig2Builder extends Message.Builder<SchemaConfig2, SchemaConfig2Builder> {
}
