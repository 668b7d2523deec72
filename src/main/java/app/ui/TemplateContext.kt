/*
 * Bundles the services and lazy providers that template jobs read, so each value is fetched at
 * call time rather than stored.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.creative.model.AutoCutMediaModel
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.cutsame.CutsameDataItem
import com.ss.android.ugc.aweme.interfaces.ITemplateResourceService
import com.ss.android.ugc.effectmanager.effect.model.Asset

/**
 * Nullable providers are optional, and NleJsonRequestJob treats a missing one as no value, for
 * example a null low-memory provider counts as false.
 */
data class TemplateContext(
    val context: Context,
    val templateResourceService: ITemplateResourceService,
    val templateDataParser: Converter<Asset, CutsameDataItem>,
    // Callbacks for data access
    val mediaListProvider: () -> List<AutoCutMediaModel>,
    val creativeInfoProvider: (() -> CreativeInfo?)?,
    val localFeatureProvider: (() -> String?)?,
    val lowMemoryFlagProvider: (() -> Boolean)?,
    val uploadResultProvider: (() -> FeatureResult?)?,
    val hasModifiedInEP: () -> Boolean
)
