/*
 * A Scene that inflates a toolbar container and sets its layout direction. It keeps the
 * container's top margin in line with the title bar. It fills the container with two
 * ToolbarProgressLayout buttons: privacy settings, and either send-to-DM or save-local depending
 * on the share panel config. After both are bound, a show event is reported for each.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import app.event.ToolbarItemConfig
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.im.sharepanel.api.IMSharePanelApi
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editor.toolbar.TitlebarApi
import com.ss.android.ugc.tiktok.lite.R

class StyleEditScene(
    override val diContainer: DiContainer
) : Scene(), DiContainerOwner {

    private val model by diProvide<VideoPublishEditModel>(diContainer, null)
    private val titleBarApi: TitlebarApi by diProvide<ComponentBase>(diContainer, null)
    private val lazyToolbarItems = lazy { StyleEditToolbarItems(this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.ewp, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Without this container the scene stays empty: no buttons are added and nothing is
        // reported.
        val g = view.findViewById<ViewGroup>(R.id.x24) ?: return

        // The direction is set opposite to the context's: an LTR context gets an RTL container and
        // an RTL context an LTR one.
        if (!RtlUtils4.isRtl(view.context)) {
            g.layoutDirection = View.LAYOUT_DIRECTION_RTL
        } else {
            g.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }


        ViewUtils5.prepareContainer(g)

        // The margin is applied now and again on each title bar change, so the container tracks
        // the bar's height.
        val topMargin = titleBarApi.topMarginPx()

        g.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            this.topMargin = topMargin
        }


        titleBarApi.observe(this@StyleEditScene) {
            g.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // Reads topMarginPx afresh rather than reusing the value captured above.
                this.topMargin = titleBarApi.topMarginPx()
            }
        }

        val btn1 = ToolbarItemConfig(
            imageRes = R.raw.icon_gear,
            textRes = -1,
            type = EditActionType2.PRIVACY_SETTING,
            iconTintAttr = R.attr.a0r,
        )

        val p1 = ToolbarProgressLayout(this@StyleEditScene, diContainer)
        g.addView(p1.createView(index = 0 , parent = g))
        p1.bindConfig(btn1)

        val button2Type: EditActionType2
        val button2Icon: Int
        // Only one of the two actions is offered; send-to-DM takes the slot when enabled.
        if (IMSharePanelApi.get().sharePanelConfig().isSendToDmEnabled()) {
            button2Type = EditActionType2.SEND_TO_DM
            button2Icon = R.raw.icon_arrow_turn_up_right
        } else {
            button2Type = EditActionType2.SAVE_LOCAL
            button2Icon = R.raw.icon_arrow_down_to_line
        }
        // Read once and captured by the badge provider, so later changes to this setting do not
        // reach it.
        val publishFlowEnabled = AVServiceProvider.get().publishService.isPublishFlowEnabled()
        // One holder shared by every call of the badge provider, so anything it records persists
        // between calls.
        val saveHandled = BooleanHolder()
        val button2Config =
            ToolbarItemConfig(
                imageRes = button2Icon,
                textRes = -1,
                type = button2Type,
                iconTintAttr = R.attr.a0r,
                badgeProvider = { StyleEditSaveActions.handle(this@StyleEditScene, saveHandled, publishFlowEnabled) })

        val p2 = ToolbarProgressLayout(this@StyleEditScene, diContainer)
        g.addView(p2.createView(index = 1 , parent = g))
        p2.bindConfig(button2Config)

        // Both labels come from the shared resolver, using the type each button was bound with.
        TextEditTracker.reportTextStyleFunctionShow(model, styleHelper.label(EditActionType2.PRIVACY_SETTING), "style_edit_page")
        TextEditTracker.reportTextStyleFunctionShow(model, styleHelper.label(button2Type), "style_edit_page")
    }


    companion object {
        /**
         * Shared by every instance of the scene.
         */
        private val styleHelper = PrivacyOptionsResolver()
    }
}
