/*
 * Sets a holder's title and content text from the navigation entry whose packageId matches the
 * pair's first value.
 */
package app.ui

import kotlin.Pair

class SpotlightTextBinder(
  val holder: SpotlightViewHolder<*>
) : Function2<PackagePageState2?, Pair<*, *>?, Unit> {

  override fun invoke(state: PackagePageState2?, navigation: Pair<*, *>?) {
    val listData = state?.pgcExtraCallbackData
    val content = listData?.templateListData?.navigationTextList
      ?.firstOrNull {
        // A null pair or null first value matches only an empty packageId. If nothing matches,
        // both views get null text.
        it.packageId == (navigation?.first ?: "")
      }
    holder.contentView?.text = content?.content
    holder.titleView?.text = content?.title
  }
}
