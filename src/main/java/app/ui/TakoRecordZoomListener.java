/*
 * Camera zoom listener that only records the reported maximum zoom on the record view model. Zoom
 * updates and stop events are ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.camera.record.TakoRecordCoreViewModel;

import java.util.List;

/**
 * 录制页相机缩放与可调范围回调
 */
public final class TakoRecordZoomListener implements ZoomListener2 {
    public final TakoRecordCoreViewModel viewModel;

    public TakoRecordZoomListener(TakoRecordCoreViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onZoomSupport(int cameraType, boolean supportZoom,
                              boolean supportSmooth, float maxZoom, List<Integer> ratios) {
        StringBuilderUtils.buildString(StringBuilderUtils.obtain()
                .append("onZoomSupport: cameraType: ")
                .append(cameraType)
                .append(" supportZoom: ")
                .append(supportZoom)
                .append(" supportSmooth:")
                .append(supportSmooth)
                .append(" maxZoom:")
                .append(maxZoom)
                .append(" ratios:")
                .append(ratios));
        // Overwritten on each callback, so the view model holds the value from the most recent
        // call, whatever its cameraType.
        viewModel.maxZoom = maxZoom;
    }

    @Override
    public void onZoomUpdate(float zoomRatio, int motionEvent, boolean fromZoomRatio) {}

    @Override
    public void onZoomStop() {}
}
