/*
 * Render hook that, when enabled, sends the ecCommonPopUpSendFrequencyRequest event with null
 * parameters to the rendered kit view; when disabled it does nothing.
 */
package app.ui;

public final class SendFrequencyRequestConfigurator extends KitLinkedNode {
    public final boolean enabled;

    public SendFrequencyRequestConfigurator(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void onRender(KitView kitView) {
        if(this.enabled) {
            kitView.sendEvent("ecCommonPopUpSendFrequencyRequest", null);
        }
    }
}
