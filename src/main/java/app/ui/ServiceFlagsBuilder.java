/*
 * A builder for ServiceFlagsMessage with setters for an enabled flag and a count.
 */
package app.ui;

public final class ServiceFlagsBuilder extends ProtoBuilderBase {
    // unusable; always throws
    public ServiceFlagsBuilder() {
        super(null);
        throw null;
    }

    public ServiceFlagsBuilder(int i) {
        super(ServiceFlagsMessage.getDefaultInstance());
    }

    public final void setEnabled(boolean enabled) {
        // Each setter calls ensureMutable before passing this.message to the static
        // ServiceFlagsMessage setter, the same order ClientInfoFactory follows.
        ensureMutable();
        ServiceFlagsMessage.setEnabled((ServiceFlagsMessage) this.message, enabled);
    }

    public final void setCount(int value) {
        ensureMutable();
        ServiceFlagsMessage.setCount((ServiceFlagsMessage) this.message, value);
    }
}
