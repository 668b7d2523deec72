/*
 * Holds a fixed upload-card config and a lazily created one taken from a constant table entry.
 */
package app.ui

import com.ss.android.ugc.aweme.story.experiment.StoryGuideUploadCardConfigModel
import kotlin.jvm.internal.ConstantTable

object StoryGuideUploadCardDefaults {
    val uploadCardConfig = StoryGuideUploadCardConfigModel(3, 15, 3000)

    val uploadCardConfigLazy =
        LazyFactory2.defer(ConstantTable.getArray(415))
}
