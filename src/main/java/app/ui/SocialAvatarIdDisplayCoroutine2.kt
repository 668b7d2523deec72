/*
 * Turns a social avatar UI state into drawing state for SocialAvatarIdDisplayStrategy, then asks
 * the view to redraw. The in-progress branch sets up a caption layout and a border overlay, then
 * redraws every 30 ms until the coroutine is cancelled, so it never reaches the final notify. The
 * other branches choose avatars or a placeholder and fall through to the shared stateReady and
 * notifyStateChanged at the end.
 */
package app.ui

import android.text.Layout
import android.text.StaticLayout
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioSettings
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.delay

private suspend fun SocialAvatarIdDisplayStrategy.SocialAvatarIdDisplayCoroutine2(uiState: SocialAvatarState) {
        when (uiState) {
            is InProgressState3 -> {
                val remain = uiState.percentage
                lazyArgs.value.textSize = avatarSize
                // The value is compared in milliseconds. For example, 1,200,000 is above
                // 1,000,000, so 1,200,000 / 60,000 = 20 goes to jza. 5,000 gives 5 for jzq.
                // Exactly 1,000 is not above 1,000, so it falls to jzp. The null and last cases
                // switch to overlapSize.
                lastText = when {
                    remain == null -> {
                        lazyArgs.value.textSize = overlapSize
                        appContext.getString(R.string.jzo)
                    }
                    remain > TimeUnit.SECONDS.toMillis(1000L) -> {
                        appContext.getString(R.string.jza, remain / TimeUnit.MINUTES.toMillis(1L))
                    }
                    remain > TimeUnit.SECONDS.toMillis(1L) -> {
                        appContext.getString(R.string.jzq, remain / TimeUnit.SECONDS.toMillis(1L))
                    }
                    else -> {
                        lazyArgs.value.textSize = overlapSize
                        appContext.getString(R.string.jzp)
                    }
                }
                // The layout width is the measured text width truncated to an int, so the caption
                // is laid out on a single line where possible.
                textLayout = StaticLayout(lastText, lazyArgs.value, lazyArgs.value.measureText(lastText).toInt(), Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false)
                // Loading is tried only while the drawable is null, so a null result from a failed
                // or unset border makes the next in-progress state try again.
                if (overlayDrawable == null) {
                    // Loads the border animation; resumes with null when no border is configured or loading fails
                    overlayDrawable =
                        suspendCoroutine<OverlayDrawable?> { continuation ->
                            val url = MixStudioSettings.idGenerationBorder()
                            if (url == null) {
                                continuation.resume(null)
                            } else {
                                val task = BorderAnimationLoader.fromUrl(appContext, url)
                                // lateinit lets each callback refer to the other. Both detach
                                // themselves before resuming, so the continuation is resumed once
                                // and the task drops its references.
                                lateinit var onLoaded: (BorderComposition) -> Unit
                                lateinit var onFailed: (Throwable) -> Unit
                                onLoaded = { composition ->
                                    task.removeListener(onLoaded)
                                    task.removeFailureListener(onFailed)
                                    continuation.resume(OverlayDrawable(composition))
                                }
                                onFailed = {
                                    task.removeListener(onLoaded)
                                    task.removeFailureListener(onFailed)
                                    continuation.resume(null)
                                }
                                task.addListener(onLoaded)
                                task.addFailureListener(onFailed)
                            }
                        }?.also {
                            // Bounds are set only on a loaded drawable, and they match the current
                            // view size.
                            it.setBounds(0, 0, width, height)
                        }
                }
                drawState = DrawState.IN_PROGRESS
                stateReady = true
                // Keeps redrawing while the generation is in progress
                while (true) {
                    delay(30)
                    notifyStateChanged()
                }
            }

            is Created -> {
                val datas = uiState.data
                // An empty list matches neither branch, so drawState keeps its earlier value but
                // is still redrawn below.
                if (datas.size >= 2) {
                    if (loadAvatars(datas)) {
                        drawState = DrawState.CO_CREATED
                        primaryAvatar = null
                    } else {
                        loadPlaceholderAvatar()
                        drawState = DrawState.NOT_CREATED
                    }
                } else if (datas.size == 1) {
                    if (loadPrimaryAvatar(datas.first())) {
                        drawState = DrawState.CREATED
                        coPrimaryAvatar = null
                        rightAvatar = null
                    } else {
                        loadPlaceholderAvatar()
                        drawState = DrawState.NOT_CREATED
                    }
                }
            }

            // All three states share the placeholder result.
            SocialAvatarUIState.EmptyListState,
            SocialAvatarUIState.NullListState,
            LoadingAvatarState -> {
                loadPlaceholderAvatar()
                drawState = DrawState.NOT_CREATED
            }

            is MissingSelfieHolder -> {
                val attachments = uiState.value
                // Any count other than one, including zero, falls back to the placeholder.
                if (attachments.size == 1) {
                    if (loadPrimaryAvatar(attachments.first())) {
                        drawState = DrawState.CREATED
                    } else {
                        loadPlaceholderAvatar()
                        drawState = DrawState.NOT_CREATED
                    }
                } else {
                    loadPlaceholderAvatar()
                    drawState = DrawState.NOT_CREATED
                }
            }
        }
        // Only the branches that do not loop reach this point.
        stateReady = true
        notifyStateChanged()
}
