package app.ui;

import com.squareup.wire.Message;

/**
 * Exists only as the builder type parameter and declares nothing.
 */
public final class TemplateSchemaBuilder extends Message.Builder<TemplateSchemaMessage, TemplateSchemaBuilder> {
}
