/*
 * Wraps a StoryEditFilterIndicatorScene for a parent SceneHost6 and supplies a
 * StoryEditFilterIndicatorViewModel factory. The inner scene is built lazily from the filter bean
 * and callback, and the same instance is reused afterwards. The first show attaches it to
 * container R.id.gb8 with the tag "StoryEditFilterIndicatorScene". Later shows only reveal it, and
 * hide acts only once it is attached.
 */
package app.ui

import android.os.Bundle
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.filter.FilterBean
import com.ss.android.ugc.aweme.social.creation.edit.component.filter.story.StoryEditFilterIndicatorViewModel
import com.ss.android.ugc.tiktok.lite.R

class StoryEditFilterIndicatorScene2(
    override val diContainer: DiContainer,
    override val parentScene: SceneHost6,
    private val filterBean: FilterBean,
    private val filterCallback: EditorConfig2,
) : AbstractScene2<StoryEditFilterIndicatorViewModel>(), DiContainerOwner {

    override val viewModelSupplier: () -> StoryEditFilterIndicatorViewModel = { StoryEditFilterIndicatorViewModel() }

    val sceneId: Int
        get() = R.id.gb8

    /**
     * The lazy holder keeps one Scene per wrapper, which the add, show and hide checks all depend
     * on.
     */
    private val sceneLazy = LazyFactory2.create<Scene> {
        val bundle = Bundle().apply {
            putSerializable("FILTER_POSITION", filterBean)
            putSerializable("FILTER_PARAMS", filterCallback)
        }
        StoryEditFilterIndicatorScene(filterBean, filterCallback)
    }

    override fun showScene() {
        // The add happens only on the first show; later shows reuse the attached scene instead of
        // adding a duplicate.
        if (!parentScene.isAdded(sceneLazy.getValue())) {
            parentScene.add(sceneId, sceneLazy.getValue(), "StoryEditFilterIndicatorScene")
        } else {
            parentScene.show(sceneLazy.getValue())
        }
    }

    override fun hideScene() {
        // Reading the lazy value here creates the scene even if it was never shown, but the host
        // is left untouched.
        if (parentScene.isAdded(sceneLazy.getValue())) {
            parentScene.hide(sceneLazy.getValue())
        }
    }
}
