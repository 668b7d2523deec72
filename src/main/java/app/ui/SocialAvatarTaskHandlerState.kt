package app.ui

import com.ss.android.ugc.ur.socialavatar.ISocialAvatarService
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.AFwS187S0000000_12

object SocialAvatarTaskHandlerState {
    val coroutineScope: ScopeHolder = CoroutineScopeFactory2.create(CoroutineDispatchers.ioDispatcher)
    val lazyValueFromLambda439 = LazyFactory2.createLazy(AFwS187S0000000_12.`get$arr$`(439))
    private val logger = LazyFactory2.createLazy(AFwS187S0000000_12.`get$arr$`(440))
    val lazyValueFromLambda438 = LazyFactory2.createLazy(AFwS187S0000000_12.`get$arr$`(438))
    val socialAvatarServiceLazy: DeferredValue2<ISocialAvatarService?> = LazyFactory2.createLazy(AFwS187S0000000_12.`get$arr$`(441))
    val isSaving = AtomicBoolean(false)

    fun getLogger(): ImLogger = logger.value as ImLogger
}
