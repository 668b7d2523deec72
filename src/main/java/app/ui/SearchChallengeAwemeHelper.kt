package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.discover.model.SearchChallenge
import kotlin.jvm.internal.AFwS183S0000000_9

object SearchChallengeAwemeHelper {
  private val awemeService by LazyFactory2.create(AFwS183S0000000_9.`get$arr$`(589))

  fun updateChallengeAwemes(challenges: List<SearchChallenge>?) {
    challenges ?: return
    challenges.forEach { challenge ->
      val awemes = challenge.awemes
      awemes?.forEachIndexed { index, aweme ->
        ListProtector.set(awemes, index, (awemeService as IAwemeService).updateAweme(aweme))
      }
    }
  }
}
