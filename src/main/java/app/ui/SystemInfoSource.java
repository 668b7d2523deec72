/*
 * Reports whether the layout is right-to-left via RtlUtils.isRtl under is_rtl, filed in the
 * request's baseInfo map.
 */
package app.ui;

import java.util.Map;

import alrelin.api.epiphron.UploadFeatureRequest;

/**
 * 是否从右向左布局
 */
public final class SystemInfoSource extends UploadFeatureSource {
    public SystemInfoSource() {
        super(RtlSetting.INSTANCE);
    }

    @Override
    public void refresh() {
        // Each refresh re-reads the direction and pushes it to listeners.
        notifyListeners(RtlUtils.isRtl());
    }

    @Override
    public Map<String, String> getFeatureMap(UploadFeatureRequest request) {
        return request.baseInfo;
    }

    @Override
    public void release() {

    }

    @Override
    public Object getDefault() {
        // Computed at call time rather than taken from the setting's false default.
        return RtlUtils.isRtl();
    }
}
