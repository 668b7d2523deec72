/*
 * Handles a publish event whose sticker ids match the configured effect id. It fetches the avatar
 * input and output image urls, downloads both bitmaps in parallel and stores them as PNG bytes
 * under two fixed keys. Once both are stored it posts EffectImagesSavedEvent, notifies the popup
 * service if one is provided, and prefetches six decoration images named in the settings. The work
 * runs in a new IO coroutine scope, so it is not tied to any screen's lifecycle.
 */
package app.ui

import android.graphics.Bitmap
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.ur.socialavatar.AssetInput
import com.ss.android.ugc.ur.socialavatar.AssetOutput
import com.ss.android.ugc.ur.socialavatar.SocialAvatarAssetsResponse
import com.ss.android.ugc.ur.socialavatar.SocialAvatarEffectPopupService
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Caches the social-avatar effect images locally once a video made with the effect is published.
 */
object SocialAvatarEffectManager {

    private val imageRepository by lazy {
        AvatarRepository
    }

    /** Subscribe to publish events and store the effect images locally. */
    @EventSubscriber
    fun onPublishStatusUpdate(event: PublishStatusEvent) {
        val aweme = event.publishModel as? Aweme
        // A publishModel that is not an Aweme gives a null aweme, whose stickerIDs then compare as
        // null against the effect id.
        if (aweme?.stickerIDs != SocialAvatarEffectSettings.getSettings().effectId) return

        // Read before launching so that each prefetch request below gets the application context.
        val appContext = AppContextProvider.getContext()
        CoroutineScope(Dispatchers.IO).launch {
            // inputUrl = user input image, outputUrl = generated effect image
            val (inputUrl, outputUrl) = fetchAvatarAssetUrls(1)
            // A disabled feature or empty asset lists yield null urls and end the coroutine here,
            // before anything is downloaded or stored.
            if (inputUrl == null || outputUrl == null) return@launch

            // Both downloads start before either is awaited, so they run concurrently.
            val headerDeferred = async { loadBitmap(outputUrl) }
            val inputDeferred = async { loadBitmap(inputUrl) }
            val (headerBitmap, inputBitmap) = headerDeferred.await() to inputDeferred.await()

            val headerStream = ByteArrayOutputStream()
            // PNG is lossless, so the quality argument of 100 does not change the output.
            headerBitmap.compress(Bitmap.CompressFormat.PNG, 100, headerStream)
            AvatarRepository.storage().storeBytes(
                AvatarRepository.buildKey("key_effect_header_image"),
                headerStream.toByteArray()
            )
            val inputStream = ByteArrayOutputStream()
            inputBitmap.compress(Bitmap.CompressFormat.PNG, 100, inputStream)
            AvatarRepository.storage().storeBytes(
                AvatarRepository.buildKey("key_effect_input_image"),
                inputStream.toByteArray()
            )
            // Posted only after both images have been written to storage.
            EventBusWrapper.post(EffectImagesSavedEvent())

            // Notify pluggable service about effect update
            pluggableSpi(SocialAvatarEffectPopupService::class.java)
                ?.notifyEffectUpdated()

            // Prefetch effect resource images
            ImageRequestFactory.fromUri(UriProtector.parse(SocialAvatarEffectSettings.getSettings().effectPopupPlaceholderUrl))
                .apply {
                    context = appContext
                }
                .prefetch()
            ImageRequestFactory.fromUri(UriProtector.parse(SocialAvatarEffectSettings.getSettings().hexagonMask))
                .apply {
                    context = appContext
                }
                .prefetch()
            ImageRequestFactory.fromUri(UriProtector.parse(SocialAvatarEffectSettings.getSettings().hexagonBackgroundDark))
                .apply {
                    context = appContext
                }
                .prefetch()
            ImageRequestFactory.fromUri(UriProtector.parse(SocialAvatarEffectSettings.getSettings().effectHeaderBackgroundDarkUrl))
                .apply {
                    context = appContext
                }
                .prefetch()
            ImageRequestFactory.fromUri(UriProtector.parse(SocialAvatarEffectSettings.getSettings().hexagonBackgroundLight))
                .apply {
                    context = appContext
                }
                .prefetch()
            ImageRequestFactory.fromUri(UriProtector.parse(SocialAvatarEffectSettings.getSettings().effectHeaderBackgroundLightUrl))
                .apply {
                    context = appContext
                }
                .prefetch()
        }
    }

    suspend fun loadBitmap(imageUrl: String): Bitmap {
        return suspendCancellableCoroutine { continuation ->
            val request = ImageRequestFactory.fromUrl(imageUrl)
            // ARGB_8888 keeps full color and alpha in the decoded bitmap.
            request.bitmapConfig = Bitmap.Config.ARGB_8888
            // The coroutine resumes only when this listener resumes the continuation.
            val listener = BitmapLoadContinuation(continuation)
            request.prefetchWithListener(listener)
        }
    }

    /** Fetch the user-input image url and the effect output image url from the social-avatar API. */
    suspend fun fetchAvatarAssetUrls(
        avatarIntent: Int?
    ): Pair<String?, String?> {
        val avatarApi = SocialAvatarApiProvider.provideSocialAvatarApiInstance()
        // When the MVP switch is off, no request is made and both urls come back null.
        val assets: SocialAvatarAssetsResponse? = if (!SocialAvatarMvpUtils.isEnabled()) {
            null
        } else {
            SocialAvatarApi.request { avatarApi.getAssets(avatarIntent) }
        }
        // Only the first input and the first output are used; getOrNull yields null for an empty
        // list.
        val input: AssetInput? = assets?.inputs?.let { ListUtils.getOrNull(0, it) }
        val inputUrl = input?.url
        val output: AssetOutput? = assets?.outputs?.let { ListUtils.getOrNull(0, it) }
        return inputUrl to output?.url
    }
}
