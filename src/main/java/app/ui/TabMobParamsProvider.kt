/*
 * Builds ProfileTabParams for feed, caption and profile events from a FeedParamContext. The feed
 * and caption builders read the battleId model, and the profile builder reads anchorUserId. Each
 * then runs applyTabSearchParams, which marks a profile tab search when the navigation model asks
 * for it.
 */
package app.ui

import android.text.TextUtils

class TabMobParamsProvider : MobParamsProvider {
  override fun buildParams(baseModel: FeedParamContext): EventParam3 {
    val eventModel = baseModel.battleId
    val builder = ProfileTabParams()
    // Only this feed builder sets tagLine; the caption builder passes the tab name to
    // CaptionSetter instead of DescriptionSetter.
    eventModel?.tabName?.ifNotEmpty(DescriptionSetter(builder))
    builder.tagLine = eventModel?.param?.tagLine
    // A missing model gives an empty content source, while tabExtra is set only when non-empty and
    // otherwise keeps the builder's default.
    builder.contentSource = eventModel?.contentSource ?: ""
    if (!TextUtils.isEmpty(eventModel?.tabExtra)) {
      builder.tabExtra = eventModel?.tabExtra
    }
    applyTabSearchParams(builder, baseModel)
    return builder
  }

  override fun buildCaptionParams(baseModel: FeedParamContext): EventParam3 {
    val eventModel = baseModel.battleId
    val builder = ProfileTabParams()
    eventModel?.tabName?.ifNotEmpty(CaptionSetter(builder))
    builder.contentSource = eventModel?.contentSource ?: ""
    if (!TextUtils.isEmpty(eventModel?.tabExtra)) {
      builder.tabExtra = eventModel?.tabExtra
    }
    applyTabSearchParams(builder, baseModel)
    return builder
  }

  override fun buildProfileParams(baseModel: FeedParamContext): EventParam3 {
    val eventModel = baseModel.anchorUserId
    val builder = ProfileTabParams()
    builder.tabName = eventModel?.tabName ?: ""
    if (!TextUtils.isEmpty(eventModel?.tabExtra)) {
      builder.tabExtra = eventModel?.tabExtra
    }
    builder.contentSource = eventModel?.contentSource ?: ""
    applyTabSearchParams(builder, baseModel)
    return builder
  }

  companion object {
    @JvmStatic
    fun applyTabSearchParams(tabParams: ProfileTabParams, baseModel: FeedParamContext) {
      // Prefers the battleId model's param and falls back to anchorUserId's; with neither, returns
      // without changes. A missing profileTabSearchId becomes an empty string.
      val eventModel = baseModel.battleId
      val feedParam = eventModel?.param
          ?: baseModel.anchorUserId?.param
          ?: return
      val model = feedParam.navArgModel

      if (model != null && model.isProfileTabSearch == true) {
        tabParams.tabSearch = "1"
        tabParams.tabSearchId = model.profileTabSearchId ?: ""
      }
    }
  }
}
