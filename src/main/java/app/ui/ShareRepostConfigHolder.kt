/*
 * Holds a default repost-and-comment config built with both arguments set to zero, and a lazy
 * wrapper that returns it.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.experiment.ShareRepostAndCommentConfig

internal object ShareRepostConfigHolder {

  val defaultConfig = ShareRepostAndCommentConfig(0, 0)
  val lazyConfig = lazy { defaultConfig }
}
