/*
 * Zero-argument function that captures one camera frame. It builds a poster from the UI assembly
 * with the mirror and vertical-flip choices, and fills new capture settings with normal frame
 * mode, no effect, center-inside scaling and the view model's current camera facing. Frames then
 * reach the poster through PhotoFrameCallback. If the recorder is null, nothing is captured, but
 * Unit is still returned.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.camera.record.TakoRecordCoreViewModel;
import com.ss.android.ugc.aweme.tako.camera.record.pageui.TakoRecordUIAssem;
import com.ss.android.vesdk.VERecorder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TakePictureAction extends LambdaBase implements Function0 {
    public final boolean flipVertical;
    public final TakoRecordUIAssem uiAssembly;
    public final boolean mirrorMode;

    public TakePictureAction(TakoRecordUIAssem uiAssembly, boolean mirrorMode, boolean flipVertical) {
        super(0);
        this.uiAssembly = uiAssembly;
        this.mirrorMode = mirrorMode;
        this.flipVertical = flipVertical;
    }

    @Override
    public final Object invoke() {
        TakoRecordCoreViewModel coreVm = uiAssembly.getCoreVM2();
        ViewFrameBitmapPoster viewFrameBitmapPoster = new ViewFrameBitmapPoster(uiAssembly, mirrorMode, flipVertical);
        // A new holder is made for each call, so settings from one capture never carry over to the
        // next.
        PhotoCaptureRequestHolder photoCaptureRequestHolder = new PhotoCaptureRequestHolder();
        FrameRequestMode frameRequestMode = FrameRequestMode.NORMAL_GET_FRAME_MODE;
        PhotoCaptureSettings settings = photoCaptureRequestHolder.settings;
        settings.frameMode = frameRequestMode;
        settings.effectLevel = EffectLevel2.NO_EFFECT;
        settings.scaleMode = ScaleMode6.CENTER_INSIDE;
        // Camera facing is read at invoke time, so a capture taken after switching cameras uses
        // the new side.
        settings.cameraFacing = coreVm.cameraFacing;
        settings.frameCallback = new PhotoFrameCallback(viewFrameBitmapPoster);
        VERecorder recorder = coreVm.recorder;
        // Without a recorder the settings are dropped, and no frame reaches the poster.
        if (recorder != null) {
            recorder.captureFrame(settings);
        }
        StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("takePic:").append(coreVm.recorder));
        return Unit.INSTANCE;
    }
}
