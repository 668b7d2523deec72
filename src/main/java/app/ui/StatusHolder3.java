/*
 * Mutable holder whose failure status can be replaced in place.
 */
package app.ui;

public final class StatusHolder3 {
    public FailStatus status;

    public StatusHolder3(final FailStatus status) {
        this.status = status;
    }
}
