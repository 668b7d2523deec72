/*
 * Builder type paired with TemplateData to fill Wire's Message generic parameters.
 */
package app.ui;

import com.squareup.wire.Message;

public final class TemplateDataBuilder extends Message.Builder<TemplateData, TemplateDataBuilder> {
    public final TemplateData build() {
        return null;
    }
}
