/*
 * A builder for StatusMessage, seeded from its shared default instance.
 */
package app.ui;

public final class StatusBuilder extends ProtoBuilderBase {
    public StatusBuilder() {
        super(StatusMessage.defaultInstance());
    }
}
