/*
 * Holds permission certificates used around sensor and camera calls. Ten certificates are looked
 * up at class initialization by token string and numeric id and then shared. The static methods
 * build close-camera certificates tagged with a page-invisible source, or open-camera certificates
 * with no source, through EventReporter on each call. As a CertProvider, the singleton hands out
 * the double-tap camera-switch certificate and does nothing on release.
 */
package app.ui;

import com.bytedance.bpea.basics.Cert;
import com.bytedance.bpea.basics.CertProviderManagerKt;

public final class SensorCertRegistry implements CertProvider {
    public static final SensorCertRegistry INSTANCE = new SensorCertRegistry();
    /**
     * Static fields initialize in declaration order the first time the class is used, so each
     * lookup runs once.
     */
    public static final Cert stickerArAcceleratorCert = CertProviderManagerKt.findCert("bpea-sensor_register_sticker_ar_accelerator", 1476415493);
    public static final Cert stickerArGravityCert = CertProviderManagerKt.findCert("bpea-sensor_register_sticker_ar_gravity", 1476415493);
    public static final Cert stickerArGyroscopeCert = CertProviderManagerKt.findCert("bpea-sensor_register_sticker_ar_gyroscope", 1476415493);
    public static final Cert stickerArRotationVectorCert = CertProviderManagerKt.findCert("bpea-sensor_register_sticker_ar_rotation_vector", 1476415493);
    public static final Cert stickerGravityCert = CertProviderManagerKt.findCert("bpea-sensor_register_sticker_gravity", 1476415493);
    public static final Cert stickerLandmarkRotationVectorCert = CertProviderManagerKt.findCert("bpea-sensor_register_sticker_landmark_rotation_vector", 1476415493);
    public static final Cert stickerRotationVectorCert = CertProviderManagerKt.findCert("bpea-sensor_register_sticker_rotation_vector", 1476415493);
    public static final Cert unregisterStickerCert = CertProviderManagerKt.findCert("bpea-sensor_unregister_sticker", 1476415493);
    public static final Cert vesdkRegisterCert = CertProviderManagerKt.findCert("bpea-vesdk_sensor_register", 1476415490);
    public static final Cert vesdkUnregisterCert = CertProviderManagerKt.findCert("bpea-vesdk_sensor_unregister", 1476415490);

    /**
     * Each call goes through EventReporter rather than reading a stored field.
     */
    public static final Cert closeCameraComponentOnStopCert() {
        return EventReporter.INSTANCE.getCloseCert(CameraCloseEvent.CLOSE_CAMERA_COMPONENT_ON_STOP, OperationSource.PAGE_INVISIBLE);
    }

    public static final Cert closeCameraViewOnStopCert() {
        return EventReporter.INSTANCE.getCloseCert(CameraCloseEvent.CLOSE_CAMERA_VIEW_ON_STOP, OperationSource.PAGE_INVISIBLE);
    }

    public static final Cert closeCameraSurfaceDestroyCert() {
        return EventReporter.INSTANCE.getCloseCert(CameraCloseEvent.CLOSE_CAMERA_SURFACE_DESTROY, OperationSource.PAGE_INVISIBLE);
    }

    public static final Cert closeCameraOnTextureDestroyCert() {
        return EventReporter.INSTANCE.getCloseCert(CameraCloseEvent.CLOSE_CAMERA_ON_TEXTURE_DESTROY, OperationSource.PAGE_INVISIBLE);
    }

    public static final Cert closeCameraOnSurfaceDestroyCert() {
        return EventReporter.INSTANCE.getCloseCert(CameraCloseEvent.CLOSE_CAMERA_ON_SURFACE_DESTROY, OperationSource.PAGE_INVISIBLE);
    }

    public static final Cert openCameraOnResumeCert() {
        // Open-camera certificates pass null where the close ones pass
        // OperationSource.PAGE_INVISIBLE.
        return EventReporter.INSTANCE.getCert(CameraEvent.OPEN_CAMERA_ENTER_PAGE_ON_RESUME, null);
    }

    public static final Cert openCameraOnTextureCreateCert() {
        return EventReporter.INSTANCE.getCert(CameraEvent.OPEN_CAMERA_ENTER_PAGE_TEXTURE_CREATE, null);
    }

    @Override
    public final void release() {
    }

    @Override
    public final Cert getCert() {
        return EventReporter.INSTANCE.getCert(CameraEvent.SWITCH_CAMERA_DOUBLE_TAP_CAMERA_GESTURE_COMP, null);
    }
}
