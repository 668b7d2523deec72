/*
 * Supplies the domain switch model, read from settings on first access of the lazy, with a
 * default-constructed fallback.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.experiment.TakoDomainSwitchModel

object TakoExperimentDefaults {
    val domainSwitchDefault: TakoDomainSwitchModel = TakoDomainSwitchModel()

    val domainSwitchLazy: Lazy<TakoDomainSwitchModel> =
        lazy { SettingsReader.get().getValue(TakoDomainSwitchModel::class.java, domainSwitchDefault) }
}
