/*
 * Merges each present entry of a pushed JSONObject into a GameProfileMixPageHost's page and
 * jsonData, parses anchor info again on "game_info", and refreshes the page once if anything was
 * applied.
 */
package app.ui

import kotlin.jvm.functions.Function1
import org.json.JSONObject

class SearchEntityCardDataUpdaterAlt(private val host: GameProfileMixPageHost) : Function1<Any?, Unit> {
  override fun invoke(data: Any?) {
    val jsonObj = data as JSONObject
    var hasData = false
    val keys = jsonObj.keys()
    while (keys.hasNext()) {
      val key = keys.next()
      val element = jsonObj.opt(key) ?: continue
      MixDataHelper.putRawNestedData(host.getMixPage(), key, element)
      host.jsonData.put(key, element)
      if (key == "game_info") {
        host.parseAnchorInfo()
      }
      hasData = true
    }
    if (hasData) {
      host.getMixPage().refresh()
    }
  }
}
