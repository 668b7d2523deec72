/*
 * Adds a fixed list of field builders to the manager. It then adds builders gated by an experiment
 * object, a flag, a promo check, an optional add-to-story service and an enabled check, and
 * finishes with a default builder.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.social.creation.api.addtostory.IAddToStoryService
import com.ss.android.ugc.aweme.social.creation.api.edit.exp.SocialEffectNotificationExp

/**
 * Registers all edit plugins into [FieldsBuilderManager] based on
 * feature flags and configuration at runtime.
 */
object TakoEditPluginRegistrar {

    /**
     * Builders are registered in the order of these add calls. DefaultFieldsBuilder always goes
     * last, after every conditional builder.
     */
    fun registerEditPlugins(manager: FieldsBuilderManager) {
        manager.add(LegacyCreateAwemeFieldsBuilder())
        manager.add(ImageFieldsBuilder())
        manager.add(TakoFieldsBuilder())
        manager.add(EditorProAIGCFieldsBuilder())
        manager.add(ImageEditFieldsBuilder())
        manager.add(AILivePhotoFieldsBuilder())
        manager.add(AiTranslationFieldsBuilder())
        manager.add(ModelFieldsBuilder())
        manager.add(AICrtFieldsBuilder())

        if (SocialEffectNotificationExp.enabled) {
            manager.add(SocialEffectMessageBuilder())
        }

        if (experimentFlag) {
            manager.add(ExperimentFieldsBuilder())
        }

        if (isPromoEnabled()) {
            manager.add(PromoFieldsBuilder())
        }

        // Nothing is added when no service implementation is found or when createAddToStory
        // returns null.
        pluggableSpi(IAddToStoryService::class.java)?.createAddToStory()?.let {
            manager.add(it)
        }

        if (isEnabled()) {
            manager.add(GateFieldsBuilder())
        }

        manager.add(DefaultFieldsBuilder())
    }
}
