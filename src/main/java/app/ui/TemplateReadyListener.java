/*
 * Frame info listener that runs the owner's pendingRunnable when info type 4429 arrives, then
 * clears it. Later 4429 events do nothing until a new runnable is set.
 */
package app.ui;

public final class TemplateReadyListener implements FrameInfoListener {
    public final MixEditingMaterialComponent2 owner;

    public TemplateReadyListener(MixEditingMaterialComponent2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onFrameInfo(int infoType, int frameIndex, float timestamp, String description) {
        if (infoType == 4429) {
            Runnable runnable = this.owner.pendingRunnable;
            if (runnable != null) {
                runnable.run();
            }
            this.owner.pendingRunnable = null;
        }
    }
}
