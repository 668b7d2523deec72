/*
 * Builder type named by TemplateSpec; it declares no members of its own.
 */
package app.ui;

import com.squareup.wire.Message;

public final class TemplateSpecBuilder extends Message.Builder<TemplateSpec, TemplateSpecBuilder> {
}
