package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AFwS231S0000000_9

class SearchVideoLynxFilter : CardConfig3 {
  override val identifier
    get() = "SearchVideoForLynx_${SearchContextHolder.owner()?.hashCode()}"

  override fun getPredicate(): Function1<Aweme, Boolean> = AFwS231S0000000_9.`get$arr$`(153)
}
