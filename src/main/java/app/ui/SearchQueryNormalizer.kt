package app.ui

import android.util.Base64
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.im.common.experiment.DMTypingRecommendationConfig
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import kotlin.jvm.internal.AFwS212S0000000_31

/**
 * 搜索语句标准化，转小写，去掉多余的空格，去掉非必要字符等
 */
class SearchQueryNormalizer : SearchInputHandler {
    val config: DMTypingRecommendationConfig = TypingRecommendationConfigProvider.getConfig()

    val whitespaceRegex: LazyValue = LazyFactory2.create(AFwS212S0000000_31.`get$arr$`(3))
    val specialCharRegex: LazyValue = LazyFactory2.create(AFwS212S0000000_31.`get$arr$`(1))
    val punctuationRegex: LazyValue = LazyFactory2.create(AFwS212S0000000_31.`get$arr$`(5))
    val wordRegex: LazyValue = LazyFactory2.create(AFwS212S0000000_31.`get$arr$`(0))
    val fallbackWordRegex: LazyValue = LazyFactory2.create(AFwS212S0000000_31.`get$arr$`(2))
    val trailingRegex: LazyValue = LazyFactory2.create(AFwS212S0000000_31.`get$arr$`(4))
    
    companion object {
        @JvmStatic
        fun encryptInput(input: String): String {
            if (input.isEmpty()) return ""
            val keyBytes = Base64.decode(
                "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAutV83ecuRlp0W6Omt7Ck\n" +
                        "lTS5cs96EhZRrtRtSXBEUzUdkHkQ1IYSe9v3IcWf5xp/Ah6S9DomremOV1ygHrbl\n" +
                        "jjmzNNWTL552Pv0KJckBGxcHE99twRh6X200qD5okc7bi1OmGBJviWJghM+21VFk\n" +
                        "LYBoUa60oCRMQchqJ5E2dPDhhPlMrXIKR7xoGtJjSS8N3PAS9MiKt0UiJ8SxXKvm\n" +
                        "+bbMRSmbCSuvVkk4gWn73GEYS7mWXsu3E1L5w76QWSbW99tixcb2f/HlGVlj4fHq\n" +
                        "3Fiyyj7aDITEI4z4dccDO0wkFVd5ulyksUaf6z6e6cpxMvUT68a5U6fz1EDP3inq\n" +
                        "QQIDAQAB",
                Base64.DEFAULT
            )
            val keySpec = X509EncodedKeySpec(keyBytes)
            val keyFactory = KeyFactory.getInstance("RSA")
            val rsaKey = keyFactory.generatePublic(keySpec)
            val dataBytes = input.toByteArray()
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(Cipher.ENCRYPT_MODE, rsaKey)
            StringBuilderUtils.log(
                StringBuilderUtils.newBuilder().append("giphy encrypted input: ")
            )
            val encryptedData = cipher.doFinal(dataBytes)
            return Base64.encodeToString(encryptedData, Base64.DEFAULT)
        }
    }

    fun normalize(input: String): String {
        val str = input.trim().toString()
        if (!(str.length <= config.maxInputLength && str.isNotEmpty() && (whitespaceRegex.value as Regex).split(str, 0).size <= config.maxWords)) {
            return ""
        }
        val str2 = str.lowercase()
        val lowerCase2 = (specialCharRegex.value as Regex).replace(str2, "")
        val str3 = (punctuationRegex.value as Regex).replace(lowerCase2, "")
        var str4 = Regex("\\d+").replace(str3, "")
        var matches = (wordRegex.value as Regex).findAll(str4).toList()
        var usedPrimary = true
        if (matches.isEmpty()) {
            matches = (fallbackWordRegex.value as Regex).findAll(str4).toList()
            usedPrimary = false
        }
        if (matches.isEmpty()) {
            return str4
        }
        if (matches.size == 1) {
            return (ListProtector.get(matches, 0) as MatchResult).value
        }
        str4 = str4.substring(matches.first().range.first, matches.last().range.last + 1)
        val str6 = (whitespaceRegex.value as Regex).replace(str4, " ")
        val str5 = (trailingRegex.value as Regex).replace(str6, "")
        return if (usedPrimary) {
            (fallbackWordRegex.value as Regex).replace(str5, "")
        } else str5
    }
}
