package app.ui

import Y.AObjectS230S0100000_21
import androidx.fragment.app.FragmentActivity
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS252S0000000_21
import kotlin.jvm.internal.AwS583S0100000_21

class ShootModeSwitchComponent(sceneHost: SceneHost6, container: DiContainer) : FlashControlPresenter(sceneHost, container) {

    private val shootModeSwitchApiComponent: ShootModeSwitchApiComponent by DiProvider.inject(diContainer, ShootModeSwitchApiComponent::class.java, null)

    private val recordAdapterApi: RecordAdapterApi by DiProvider.inject(diContainer, RecordAdapterApi::class.java, null)

    private val countDownApi: CountDownApi? by DiProvider.injectOptional(diContainer, CountDownApi::class.java, null)

    private val activity: FragmentActivity by DiProvider.inject(diContainer, FragmentActivity::class.java, null)

    override fun onFlashReset() {
        shootModeSwitchApiComponent.setBottomSelectedTextColor(R.attr.e5, R.attr.e8)
    }

    override fun isSkipPause(): Boolean {
        val countDownState = countDownApi?.getCountDownState()?.value

        return super.isSkipPause() || countDownState == FilterState6.PRE_SHOW || countDownState == FilterState6.SHOWN
    }

    override fun onCreate() {
        super.onCreate()
        recordAdapterApi.setTimerEvent(this)
        shootModeSwitchApiComponent.getBottomTabIndexChangeEvent().observe(this, AObjectS230S0100000_21(this, 212));
        if (diContainer.contains(EventHost::class.java)) {
            whenReadyOrThrowInternal(
                diContainer,
                EventHost::class.java,
                AwS583S0100000_21(this, 196)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        if (savedFlashMode != 0) {
            applyFlashMode(savedFlashMode)
        }
    }

    override fun resetFrontFlash() {
        super.resetFrontFlash()
        if (getShortVideoContext().shootMode != 20
            && getShortVideoContext().shootMode != 15
            && getShortVideoContext().shootMode != 23
            && getShortVideoContext().shootMode != 29
            && getFlashModes() != 0
        ) { setFlashModes(AFwS252S0000000_21.`get$arr$`(187)) }
    }

    override fun onPreviewStart() {
        shootModeSwitchApiComponent.setBottomSelectedTextColor(R.attr.a0r, R.attr.a0t)
    }
}
