/*
 * Keeps process-wide state for the image create screen and opens it through SmartRouter. Before
 * routing, openImageCreate stores a weak host reference, the host's common and enter parameters,
 * the edit mode and extra parameters on this object. reset clears only the edit mode and common
 * parameters. The other functions turn creative templates and assets into display lists and
 * preload asset images on an IO scope.
 */
package app.ui

import android.content.Context
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.tako.botpage.submodebar.TakoSubModeBarAbility
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage
import com.ss.android.ugc.aweme.tako.ccl.model.api.CreativeTemplate
import com.ss.android.ugc.aweme.tako.ccl.model.api.CreativeTemplateAsset
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.LinkedHashMap
import kotlin.jvm.internal.AwS581S0100000_19
import kotlin.jvm.internal.AwS5S2201000_19
import kotlinx.coroutines.launch

object TakoImageRouter {
  @JvmField
  var hostRef: WeakReference<SearchTreeEntry>? = null
  @JvmField
  var enterParams: TakoEnterParams? = null
  @JvmField
  var editMode: TakoImageEditMode? = null
  @JvmField
  var commonParams: Map<String, String> = emptyMap()
  @JvmField
  var extraParams: Map<String, String> = emptyMap()
  @JvmField
  val scope = CoroutineScopeFactory.create(CoroutineDispatchers.ioDispatcher)

  @JvmStatic
  fun getHost(): SearchTreeEntry? = hostRef?.get()

  @JvmStatic
  fun reset() {
    // Only a mode with type 4 resets the host's sub mode bar; enterParams, extraParams and hostRef
    // stay as they are.
    if (editMode?.type == 4) {
      hostRef?.get()?.let { mne ->
        AbilityRegistry.getAbility(mne, TakoSubModeBarAbility::class.java, null)?.resetSubModeBar()
      }
    }
    editMode = null
    commonParams = emptyMap()
  }

  fun openImageCreate(
    context: Context?,
    mode: TakoImageEditMode?,
    mne: SearchTreeEntry?,
    requestCode: Int? = null,
    extra: Map<String, String> = emptyMap(),
    pushId: String? = null
  ): Boolean {
    // Returns false without changing any stored state when a required argument is null.
    if (context == null || mne == null || mode == null) return false
    hostRef = WeakReference(mne)
    // Host common params go in first and push_id is put after them, so it replaces any push_id
    // from the host. A missing ability leaves only push_id, if one is given.
    commonParams = LinkedHashMap<String, String>().apply {
      putAll(
        hostRef?.get()?.let { host ->
          AbilityRegistry.getAbility(host, ITakoContextAbility::class.java, null)?.getCommonParams()
        } ?: emptyMap()
      )
      pushId?.let { put("push_id", it) }
    }
    enterParams = hostRef?.get()?.let { host ->
      AbilityRegistry.getAbility(host, IMessageAbility::class.java, null)?.getEnterParams()
    }
    editMode = mode
    extraParams = extra
    val route = SmartRouter.buildRoute(context, "//tako/image/create")
    route.withParam("tab_id", mode.defaultLandingTabId)
    if (requestCode != null) {
      route.open(requestCode)
    } else {
      route.open()
    }
    return true
  }

  @JvmStatic
  fun toBaseImages(assets: List<CreativeTemplateAsset>?): List<BaseImage> {
    // Null assets give an empty list. Each asset becomes one BaseImage whose path reuses its uri
    // and whose url list holds its single url.
    val result = mutableListOf<BaseImage>()
    assets?.forEach { asset ->
      result.add(
        BaseImage(
          uri = asset.uri,
          url = Collections.singletonList(asset.url),
          width = asset.width,
          height = asset.height,
          path = asset.uri,
          sourceFlag = "template"
        )
      )
    }
    return result
  }

  @JvmStatic
  fun mapTemplateItems(
    context: TemplateHost,
    templateName: String?,
    templateSubName: String?,
    templates: List<CreativeTemplate>?
  ): List<ImageCreateTemplateItem> {
    // Null templates give an empty list; index is the template's position and is passed to its
    // click handler.
    return templates?.mapIndexed { index, template ->
      // Preload every asset image of the template in the background
      template.assets?.forEach { asset ->
        val url = asset.url
        // Each call launches one preload per asset, so mapping the same templates twice preloads
        // them again.
        TakoImageRouter.scope.launch { PreloadUtil.preloadImage(url) }
      }
      ImageCreateTemplateItem(
        templateId = template.templateId,
        pictureUrl = template.pictureUrl,
        templatePrompt = template.templatePrompt,
        nameText = template.nameText,
        assets = template.assets,
        onTemplateClick = AwS5S2201000_19(context, template, templateName, templateSubName, index, 1)
      )
    } ?: emptyList()
  }

  @JvmStatic
  fun mapTemplateImages(
    context: TemplateHost,
    templateName: String?,
    templateSubName: String?,
    templates: List<CreativeTemplate>?
  ): List<Any?> {
    // One element per template, in the same order; null templates give an empty list.
    return templates?.mapIndexed { index, template ->
      AwS581S0100000_19(template, 953).invoke(
        AwS5S2201000_19(context, template, templateName, templateSubName, index, 0)
      )
    } ?: emptyList()
  }
}
