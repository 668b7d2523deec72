/*
 * Variant that takes the nullable code first; a null code still becomes 0 through its parent.
 */
package app.ui;

public final class ServiceCodeWalletException extends NullableCodeWalletException {
    public ServiceCodeWalletException(Integer errorCode, String serviceName, String uiHintMessage) {
        super(serviceName, errorCode, uiHintMessage);
    }
}
