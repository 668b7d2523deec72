/*
 * Treats the send-message pipeline as enabled when the imsdk_send_msg_pipeline setting is
 * non-zero; the default of 0 means off.
 */
package app.ui;

public final class SendPipelineSwitch {
    public static final boolean isSendPipelineEnabled() {
        return SettingsStore.getPrimaryProvider().getInt(31744, 0, "imsdk_send_msg_pipeline", true) != 0;
    }
}
