/*
 * Holds one silent recognition result: the detected language, the optional storage key and service
 * name, the recognized utterances and a nullable language-change flag. Equality, hashing and the
 * string form all cover all five fields.
 */
package app.ui

import com.ss.android.ugc.aweme.sticker.data.Utterance

/**
 * 静默识别的识别结果
 */
class SilentRecognizeResult(
    val lidLanguage: String,
    val audioTosKey: String?,
    val asrService: String?,
    val list: List<Utterance>,
    val isLangChanged: Boolean?
) {
    /**
     * Two results are equal only when all five fields are equal; nulls match only other nulls.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SilentRecognizeResult) return false
        if (list != other.list) return false
        if (lidLanguage != other.lidLanguage) return false
        if (isLangChanged != other.isLangChanged) return false
        if (audioTosKey != other.audioTosKey) return false
        if (asrService != other.asrService) return false
        return true
    }

    /**
     * Combines the same five fields that equals checks, multiplying by 31 at each step. A null
     * field adds 0, so equal results always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = list.hashCode()
        result = result * 31 + lidLanguage.hashCode()
        result = result * 31 + (isLangChanged?.hashCode() ?: 0)
        result = result * 31 + (audioTosKey?.hashCode() ?: 0)
        result = result * 31 + (asrService?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SilentRecognizeResult(list=$list, lidLanguage=$lidLanguage, isLangChanged=$isLangChanged, audioTosKey=$audioTosKey, asrService=$asrService)"
    }
}
