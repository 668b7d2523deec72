package app.ui

import com.ss.android.ugc.aweme.social.creation.mediapicker.data.ISocialMediaPickerAPI

/**
 * Holds the API instance for the social media picker. It is created lazily on first access.
 */
object SocialMediaPickerApiHolder {
    /**
     * Kotlin's lazy is synchronized by default, so concurrent first reads still create only one
     * instance.
     */
    val api: ISocialMediaPickerAPI by lazy {
        ZeusClient.create(ISocialMediaPickerAPI::class.java)
    }
}
