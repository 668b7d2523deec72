/*
 * Refreshes the secondary crop view, but only while hasCropped is false, that is, before
 * CropTouchListener2 has handled a touch. Runs inside TraceLogger begin and end calls; throwables
 * that ExceptionFilter.handle declines are rethrown.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.zoom.SceneryCropPictureAssem;

public final class SideCropUpdater implements Runnable {
    public final SceneryCropPictureAssem assem;

    @Override
    public final void run() {
        TraceLogger.begin("SceneryCropPictureAssem@68eb.updateCropView$2$2");
        try {
            if (!this.assem.hasCropped) {
                this.assem.getSecondaryCropView().refresh();
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.handle(th)) {
                throw th;
            }
        }
        TraceLogger.end("SceneryCropPictureAssem@68eb.updateCropView$2$2");
    }

    public SideCropUpdater(SceneryCropPictureAssem sceneryCropPictureAssem) {
        this.assem = sceneryCropPictureAssem;
    }
}
