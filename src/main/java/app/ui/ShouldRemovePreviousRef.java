/*
 * Callable reference to StickerApiHolder.shouldRemovePrevious, which decides for one effect
 * whether the previous selection should be removed. The answer is true whenever the holder's gate
 * flag is on, and false when both the gate and bridge flags are off. With only the bridge on, an
 * effect with any of a set of traits (prop, hint, valid hint icon, AIGC flag, music, material,
 * photo picker, template DIY) keeps true. Upload and half_customized effects give false. The rest
 * are judged by an upload picture model, read from DiyPropParser for DIY props or from
 * UploadPicStickerManager otherwise.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.DiyPropParser;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ShouldRemovePreviousRef extends FunctionReferenceBase implements Function1 {
    public ShouldRemovePreviousRef(Object receiver) {
        // Arity 1 and the signature string bind this reference to shouldRemovePrevious, which
        // takes an Effect and returns a boolean.
        super(1, receiver, StickerApiHolder.class, "shouldRemovePrevious", "shouldRemovePrevious(Lcom/ss/android/ugc/effectmanager/effect/model/Effect;)Z", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Effect p0 = (Effect) obj;
        StickerApiHolder holder = (StickerApiHolder) this.receiver;
        boolean gateValue = (Boolean) holder.gateEnabled.getValue();
        // result starts true, so every path that never sets it returns true.
        boolean result = true;
        // An enabled gate skips every check and keeps true; a disabled gate with a disabled bridge
        // gives false.
        if (!gateValue) {
            if ((Boolean) holder.bridgeEnabled.getValue()) {
                if (!EffectChecker.isPropEffect(p0) && !StringParser.isNotEmpty(p0.getHint()) && !p0.getHintIcon().isValid()) {
                    EffectExtraHelper helper = EffectExtraHelper.INSTANCE;
                    helper.getClass();
                    // The inner checks run only for an effect with none of these traits. A
                    // template DIY effect counts as a trait unless its source is 101, and any
                    // trait keeps true.
                    if (!EffectExtraHelper.hasExtraFlag(p0, false, "IsAIGC") && !EffectUtils7.isMusicEffect(p0) && !MaterialHelper.isMaterialEffect(p0)
                            && !EffectFlags.hasNonEmptyProperty(p0, "photo_picker") && !EffectFlags.hasNonEmptyProperty(p0, "live_photo_picker")
                            && (!DiyPropParser.isTemplateDiyEffect(p0) || p0.getSource() == 101)) {
                        // Upload effects give false, and so do half_customized effects; only the
                        // rest have their upload picture model examined.
                        if (!EffectChecker.isUploadEffect(p0)) {
                            helper.getClass();
                            if (!EffectExtraHelper.isExtraEnabled(p0, false, "half_customized")) {
                                UploadPicStickerModel model;
                                if (DiyPropParser.isDiyPropEffect(p0)) {
                                    List list;
                                    // A met child effect uses the DIY model only when this setting
                                    // equals 1, its child id is non-empty and the settings list
                                    // exists and lacks that id; otherwise a met child gives false
                                    // at once.
                                    if (SettingsManager.getInstance()
                                            .getIntValue(31744, 0, "add_photo_uploading_bar_in_met_child_effects", true)
                                            == 1 && DiyPropParser.isMetChildEffect(p0)
                                            && DiyPropParser.getMetChildId(p0).length() != 0 && (list = (List) SettingsManager.getInstance()
                                            .getValue(List.class, EmptyFilterHolder.NO_FILTER,
                                            "non_supporting_photo_upload_bar_met_child_effect", true)) != null
                                            && !list.contains(DiyPropParser.getMetChildId(p0))) {
                                        model = DiyPropParser.getUploadPicModel(p0);
                                    } else {
                                        if (DiyPropParser.isMetChildEffect(p0)) {
                                            result = false;
                                            return result;
                                        }
                                        model = DiyPropParser.getUploadPicModel(p0);
                                    }
                                } else {
                                    UploadPicStickerManager.INSTANCE.getClass();
                                    model = UploadPicStickerManager.getUploadPicModel(p0, true);
                                }
                                // A missing or disabled model gives false, and an enabled model
                                // keeps true.
                                if (model == null || !model.enabled) {
                                    result = false;
                                }
                            } else {
                                result = false;
                            }
                        } else {
                            result = false;
                        }
                    }
                }
            } else {
                result = false;
            }
        }
        return result;
    }
}
