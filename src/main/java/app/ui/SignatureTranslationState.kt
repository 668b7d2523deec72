/*
 * Holds a signature's original and translated text, extra info and languages; currentDisplayState
 * can change and starts at ORIGINAL.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.SignatureExtraInfo

data class SignatureTranslationState(
  val originalContent: String = "",
  val extraInfo: List<SignatureExtraInfo>? = emptyList(),
  val translatedExtraInfo: List<SignatureExtraInfo>? = emptyList(),
  val srcLang: String = "",
  val translatedContent: String? = null,
  val translatedLanguage: String = "",
  var currentDisplayState: ImageQuality = ImageQuality.ORIGINAL,
  val srcLangTranslatable: Boolean = true) : ViewState
