/*
 * Builder type paired with Template to fill Wire's Message generic parameters.
 */
package app.ui;

import com.squareup.wire.Message;

public final class TemplateBuilder extends Message.Builder<Template, TemplateBuilder> {
    public final Template build() {
        return null;
    }
}
