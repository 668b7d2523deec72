/*
 * Routes into the image create and edit pages. The URI checks recognise tako-host links,
 * buildImageCreateParams turns the last type-4 bar entry into edit parameters, and each open
 * method tries the create page, then the editor or a creative template, opening the backstop route
 * when the experiment is off or every attempt returns false.
 */
package app.ui

import android.content.Context
import android.net.Uri
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter

object TakoImageEditRouter {
    /**
     * Host and path must match exactly; a trailing slash or another host gives false.
     */
    fun isImageEditUri(uri: Uri): Boolean {
        return uri.path == "/image/edit" && uri.host == "tako"
    }

    fun isInspirationsUri(uri: Uri): Boolean {
        return uri.path == "/inspirations" && uri.host == "tako"
    }

    /**
     * Returns null when the experiment is off, when the optimised path has no nav bar list, or
     * when no type-4 entry exists; with entry types [4, 2, 4] the third entry is chosen.
     */
    fun buildImageCreateParams(requestId: String?, sessionId: String?): TakoImageEditMode? {
        if (!ImageActionBarExperiment.isEnabled) return null
        val response = ActionBarHelper.currentResponse()
        val imageAction = if (TakoInputOptimizeConfig.isOptimizeEnabled) {
            val navBarList = TakoPrefs.getTopTitleConfigResponse().navBarList ?: return null
            navBarList.lastOrNull { it.type == 4 }
        } else {
            val actionBarResponse = ActionBarHelper.currentResponse()
            actionBarResponse.actionBarList.lastOrNull {
                it.type == 4
            }
        }
        // A null or empty requestId becomes inbox_push; a missing name becomes empty text.
        return imageAction?.let {
            TakoImageEditMode(
                type = 4,
                name = it.name ?: "",
                convertStyle = response.convertStyle,
                sug = imageAction.actionSug,
                logId = response.logId,
                creativeTemplates = response.creativeTemplates,
                enterFrom = if (requestId.isNullOrEmpty()) "inbox_push" else requestId,
                aigcStyleConfig = response.aigcStyleConfig,
                tabId = sessionId
            )
        }
    }

    /**
     * The URI's tab_id query parameter is passed on as the tab name, the request is tagged
     * inbox_push and the numeric tab id stays null.
     */
    fun openImageCreateFromUri(context: Context?, uri: Uri, sessionId: String?) {
        openImageCreatePage(
            context = context,
            tabId = null,
            tabName = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                uri,
                "tab_id"
            ),
            requestId = "inbox_push",
            sessionId = sessionId
        )
    }

    fun openImageCreatePage(context: Context?, tabId: Int?, sessionId: String?, requestId: String?, tabName: String?) {
        val targetContext = context ?: TakoAppContext.context
        // With the experiment off no parameters can be built, so the backstop opens directly.
        if (!ImageActionBarExperiment.isEnabled) {
            openImageBackstop(targetContext, tabId)
            return
        }
        val imageEditParams = buildImageCreateParams(requestId, tabName)
        if (!TakoImageRouter.openImageCreate(
              context = targetContext,
              imageEditParams = imageEditParams,
              ability = TakoImageRouter.abilityHost(),
              tabId = tabId,
              searchId = sessionId
            )
        ) {
            // The editor is tried only when the create page returns false, with parameters rebuilt
            // without a tab; the backstop opens only when both fail.
            if (!TakoImageEditor.openImageEditor(
              context = targetContext,
              imageEditParams = buildImageCreateParams(requestId, null),
              ability = TakoImageRouter.abilityHost(),
              tabId = tabId,
              searchId = sessionId
            )
        ) {
                openImageBackstop(targetContext, tabId)
            }
        }
    }

    fun openImageEditWithTemplate(context: Context?, tabId: Int? = null, tabName: String?, requestId: String? = "inbox_push", sessionId: String? = null) {

        val targetContext = context ?: TakoAppContext.context

        val imageEditParams = buildImageCreateParams(requestId, null)

        val ability = TakoImageRouter.abilityHost()

        // A null tabName or no match leaves template null; with several templates sharing the id,
        // the last wins.
        val template = if (tabName != null) {
            val actionBarResponse = ActionBarHelper.currentResponse()
            actionBarResponse.creativeTemplates.lastOrNull {
                it.templateId == tabName
            }
        } else null
        // The task is called like a function with a prompt, and its Boolean result decides whether
        // the fallbacks run.
        val openTemplate = CreativeTemplateSendTask(
            template, ability, context, requestId, tabId, targetContext, imageEditParams, sessionId
        )
        if (!ImageActionBarExperiment.isEnabled) {
            openImageBackstop(targetContext, tabId)
        } else {
            // A null or empty prompt skips this first attempt; a true result ends the call.
            if (template?.templatePrompt.isNullOrEmpty().not() &&
                openTemplate(template?.templatePrompt)) {
                return
            }
            "openImageEditWithTemplateId: Failed openImageEditPage, trying open image create page. Found template -> prompt: ${template?.templatePrompt}, id: ${template?.templateId}"
            val imageEditParams = buildImageCreateParams(requestId, null)
            // The template task is tried again only after the create page fails, and the backstop
            // opens only if that also returns false.
            if (!TakoImageRouter.openImageCreate(
              context = targetContext,
              imageEditParams = imageEditParams,
              ability = TakoImageRouter.abilityHost(),
              tabId = tabId
            ) && !openTemplate(template?.templatePrompt ?: null)) {
                openImageBackstop(targetContext, tabId)
                return
            }
        }
    }

    fun openImageBackstop(context: Context, tabId: Int?) {
        val smartRoute = SmartRouter.buildRoute(context, "//tako/image/backstop")
        if (tabId != null) {
            smartRoute.open(tabId)
        } else {
            smartRoute.open()
        }
    }
}
