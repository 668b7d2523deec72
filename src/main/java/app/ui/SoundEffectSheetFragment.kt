package app.ui

import Y.EventConsumer
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS182S0000000_8
import kotlin.jvm.internal.AFwS213S0000000_32

class SoundEffectSheetFragment(activity: SceneHost6, diContainer: DiContainer) : EditPresenter<AdjustApi, SoundEffectFragment2, SoundEffectStates, SoundEffectPanelCallback>(activity, diContainer, true), AdjustApi {

    private val diContainer: DiContainer = diContainer
    val effectState: BookmarkStore by LazyFactory2.provide(AFwS182S0000000_8.`get$arr$`(247))
    val draftApi: EditorPanel2? by DiProvider.provide(getDiContainer(), EditorPanel2::class.java, null)
    val editorSession: SoundEffectSession? by LazyFactory2.provide(AFwS182S0000000_8.`get$arr$`(248))
    val loadingApi: LoadingApiComponent? by DiProvider.provide(getDiContainer(), LoadingApiComponent::class.java, null)
    private val featureFlag: Boolean by LazyFactory2.provide(AFwS213S0000000_32.`get$arr$`(184))
    val panelCallback: SoundEffectPanelPresenter = SoundEffectPanelPresenter(this)


    override fun createPanelCallbackProvider(): Function0<SoundEffectPanelCallback> {
        return { panelCallback }
    }

    override fun createStateFactory(): Function0<SoundEffectStates> {
        return SoundEffectStates.Companion::create
    }

    val disposables: DisposableBag = DisposableBag()
    var createdAtMillis: Long = System.currentTimeMillis()
    val player: AudioPlayer7 = AudioPlayer7("SoundEffectFragment")

    override fun onCreate() {
        super.onCreate()
        createdAtMillis = System.currentTimeMillis()
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
        player.release()
    }

    override fun onPause() {
        super.onPause()
        player.pause()
    }

    override fun onResume() {
        super.onResume()
        player.resume()
    }


    fun loadEffects() {
        loadingApi?.startLoading()

        loadingApi?.setOnRetryCallback(LoadingRetryCallback(this))

        val enabled = featureFlag
        val disposable = Observable4.fromSource(BookmarkLoadSource(effectState, enabled))
                .subscribeOn(IoScheduler2.get())
                .observeOn(MainScheduler.get())
                .subscribe(
                        EventConsumer(this, 7),
                        EventConsumer(this, 8)
                )

        disposables.add(disposable)
    }

    override fun getDiContainer(): DiContainer {
        return diContainer
    }
}
