/*
 * Serializable holder pairing related words with an optional logging model; both default to empty
 * or absent.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.topsearch.rs.core.model.RelatedWord
import java.io.Serializable

data class RsWordModel(
    val relatedWords: List<RelatedWord> = emptyList(),
    val rsMobModel: RSMobModel? = null
) : Serializable
