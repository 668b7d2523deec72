/*
 * Wraps the native sticker controller's info-sticker and text-template queries. Each method
 * fetches the controller through getController and calls the matching NLEMediaPublicJniJNI
 * function. When the host has no native editor or has been released, the native code is skipped
 * and a fallback is returned instead: -1 for int status calls, 0f for floats, false for booleans,
 * an empty string or byte array, or a default-constructed NLERectF or NLEPosition. Because the
 * check runs on every call, results follow the host's current state.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEMediaPublicJniJNI;
import com.bytedance.ies.nle.editor_jni.NLEPosition;
import com.bytedance.ies.nle.editor_jni.NLERectF;
import com.bytedance.ies.nle.editor_jni.NLEStickerController;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

public final class StickerInfoManager extends BaseSession implements TemplateBoundingBoxProvider {
    public StickerInfoManager(EditorHost editorHost) {
        super(editorHost);
    }

    // Only available while the host has an editor and has not been released.
    public final NLEStickerController getController() {
        // The controller comes from the host's stickerController value, cast to
        // NLEStickerController. Both nativeEditor and released are checked on each call, so no
        // controller reference is kept in this class.
        EditorHost editorHost = host;
        if (editorHost.nativeEditor != null && !editorHost.released.get()) {
            return (NLEStickerController) editorHost.stickerController.getValue();
        }
        return null;
    }

    public final int stopAnimationPreview() {
        var controller = getController();
        // Returns -1 when there is no controller; otherwise the native status passes through
        // unchanged.
        return controller != null
                ? NLEMediaPublicJniJNI.NLEStickerController_stopStickerAnimationPreview(controller.LIZ, controller)
                : -1;
    }

    @Override
    public final NLERectF getTemplateBoundingBox(NLETrackSlot slot) {
        var controller = getController();
        // The slot is passed twice, once through NLETrackSlot.LJIILL and once as the object
        // itself, to match the native signature. With no controller, an empty NLERectF is
        // returned.
        return controller != null
                ? new NLERectF(NLEMediaPublicJniJNI.NLEStickerController_getNewTextTemplateBoundingBox(controller.LIZ,
                        controller, NLETrackSlot.LJIILL(slot), slot))
                : new NLERectF();
    }

    @Override
    public final NLERectF getSubBoundingBox(NLETrackSlot parentSlot, NLETrackSlot childSlot) {
        var controller = getController();
        // The parent and child slots are each passed the same two ways, and the native result is
        // wrapped in a new NLERectF.
        return controller != null
                ? new NLERectF(NLEMediaPublicJniJNI.NLEStickerController_getNewTextTemplateChildElementBoundingBox(
                        controller.LIZ, controller, NLETrackSlot.LJIILL(parentSlot), parentSlot,
                        NLETrackSlot.LJIILL(childSlot), childSlot))
                : new NLERectF();
    }

    @Override
    public final String getAssetInfo(String str) {
        var controller = getController();
        // A null native string becomes an empty string, so this method never returns null.
        if (controller != null) {
            String info = NLEMediaPublicJniJNI.NLEStickerController_getInfoStickerAssetInfo(controller.LIZ, controller, str);
            if (info != null) {
                return info;
            }
        }
        return "";
    }

    public final int beginInfoStickerPin(String str) {
        var controller = getController();
        return controller != null
                ? NLEMediaPublicJniJNI.NLEStickerController_beginInfoStickerPin(controller.LIZ, controller, str)
                : -1;
    }

    public final int cancelInfoStickerPin(String str) {
        var controller = getController();
        return controller != null
                ? NLEMediaPublicJniJNI.NLEStickerController_cancelInfoStickerPin(controller.LIZ, controller, str)
                : -1;
    }

    public final String getNewTemplateParams(String str) {
        var controller = getController();
        if (controller != null) {
            String params = NLEMediaPublicJniJNI.NLEStickerController_getInfoStickerNewTemplateParams(controller.LIZ,
                    controller, str);
            if (params != null) {
                return params;
            }
        }
        return "";
    }

    public final byte[] getPinData(String str) {
        var controller = getController();
        if (controller != null) {
            // A null native array becomes a zero-length array, so callers can check the length
            // instead of checking for null.
            byte[] BYTES = NLEMediaPublicJniJNI.NLEStickerController_getInfoStickerPinData(controller.LIZ, controller, str);
            if (BYTES != null) {
                return BYTES;
            }
        }
        return new byte[0];
    }

    public final byte[] getPinMappingData(String str) {
        var controller = getController();
        if (controller != null) {
            byte[] BYTES = NLEMediaPublicJniJNI.NLEStickerController_getInfoStickerPinMappingData(controller.LIZ,
                    controller, str);
            if (BYTES != null) {
                return BYTES;
            }
        }
        return new byte[0];
    }

    public final float getRotate(String str) {
        var controller = getController();
        // Without a controller this returns 0f, the same fallback that getInfoScale uses.
        return controller != null
                ? NLEMediaPublicJniJNI.NLEStickerController_getInfoStickerRotate(controller.LIZ, controller, str)
                : 0f;
    }

    public final float getInfoScale(String str) {
        var controller = getController();
        return controller != null
                ? NLEMediaPublicJniJNI.NLEStickerController_getInfoStickerScale(controller.LIZ, controller, str)
                : 0f;
    }

    public final String getInfoTemplateParams(String str) {
        var controller = getController();
        if (controller != null) {
            String params = NLEMediaPublicJniJNI.NLEStickerController_getInfoStickerTemplateParams(controller.LIZ,
                    controller, str);
            if (params != null) {
                return params;
            }
        }
        return "";
    }

    public final boolean isInfoVisible(String str) {
        var controller = getController();
        // The && short-circuits, so the native visibility call runs only when a controller exists
        // and false is returned otherwise.
        return controller != null
                && NLEMediaPublicJniJNI.NLEStickerController_getInfoStickerVisible(controller.LIZ, controller, str);
    }

    public final NLEPosition getInitPosition(String str) {
        var controller = getController();
        // With no controller, a default NLEPosition is returned instead of null.
        return controller != null
                ? new NLEPosition(NLEMediaPublicJniJNI.NLEStickerController_getSrtInfoStickerInitPosition(controller.LIZ,
                        controller, str))
                : new NLEPosition();
    }

    public final NLERectF getInfoBoundingBox(String str, boolean z) {
        var controller = getController();
        // The boolean z is forwarded unchanged to the native bounding-box call.
        return controller != null
                ? new NLERectF(NLEMediaPublicJniJNI.NLEStickerController_getInfoStickerBoundingBox(controller.LIZ,
                        controller, str, z))
                : new NLERectF();
    }

    public final boolean isDynamic(String str) {
        var controller = getController();
        return controller != null
                && NLEMediaPublicJniJNI.NLEStickerController_getStickerIsDynamic(controller.LIZ, controller, str);
    }

    public final int setRestoreMode(int i) {
        var controller = getController();
        // Returns -1 with no controller; the mode value goes to native as given, with no range
        // check here.
        return controller != null
                ? NLEMediaPublicJniJNI.NLEStickerController_setInfoStickerRestoreMode(controller.LIZ, controller, i)
                : -1;
    }
}
