/*
 * Drives the show, update and cancel flows for billboard template effects during a live stream.
 * Each flow gets a LiveEffect, either cached in the widget's state or freshly fetched, and saves
 * or reviews the template on the server when needed. It then renders the image for the current set
 * of templates, asks the server to display or cancel, and finally hands the image to
 * BillboardEffectController. Network calls run on Dispatchers.IO and rendering on
 * Dispatchers.Default. The callback-based flows stop at the first failing step and report it once
 * through onError, so nothing is applied locally until the server has confirmed.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.RootData
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TemplateItem
import com.ss.android.ugc.aweme.live.ILiveOuterService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * 模板展示辅助类
 * 封装模板特效展示的复杂逻辑
 */
class TemplateDisplayHelper {
    
    val stateHolder = BannerCache()
    /**
     * Resolved once when the helper is built and may be null. Every flow that applies or disables
     * an effect checks it first and reports "ecEffectHelper is null" instead of proceeding.
     */
    val effectService = ServiceManager.get().getService(ILiveOuterService::class.java).liveService?.effectService
    /**
     * One controller is shared by all flows. The cancel flow uses applyEffect or disableEffect,
     * and the display flows use applyEffect.
     */
    val effectController = BillboardEffectController()

    /**
     * 获取实时特效
     */
    suspend fun getLiveEffect(widget: BannerTemplate?): LiveEffect? {
        // The effect already held in the widget's billboard state wins. A fetch only happens when
        // the widget is null or has no effect yet.
        val state = widget?.getBillboardState()
        val currentEffect = state?.greenLiveMultiEffect
        if (currentEffect != null) return currentEffect
        
        // Fetch failures become null so callers can report them through onError. A
        // CancellationException is rethrown so that cancelling the coroutine still stops the
        // caller.
        val effect = try{
            EffectTemplateHelper.fetchLiveEffect(true)
        }catch (e: Throwable){
            if (e is CancellationException) {
                throw e
            }
            null
        }
        // Storing the fetched effect in the widget lets the next call return early with the cached
        // value.
        if (effect != null && widget != null) {
            widget.updateLiveEffect(effect, true)
        }
        return effect
    }

    /**
     * 保存模板
     */
    suspend fun saveTemplate(data: RootData?, item: TemplateItem): SaveTemplateStatus {
        // A null call result, a missing body or missing data all collapse into one failure with
        // code 0 and an empty message.
        val response = withContext(Dispatchers.IO){
            SaveTemplateCall(data, item).call()
        }?.body?.data
        if (response == null) {
            return SaveTemplateStatus(
                saveSuccess = false,
                item = item,
                code = 0,
                message = ""
            )
        }
        // Only reviewStatus 2 counts as success. A returned templateId is copied onto the item; if
        // there is no templateId, or the copy yields null, the original item is returned
        // unchanged.
        if (response.reviewStatus == 2) {
            var savedItem = item
            response.templateId?.let { templateId ->
                EffectTemplateHelper.copyTemplateItem(item, templateId = templateId)?.let { savedItem = it }
            }
            return SaveTemplateStatus(savedItem)
        }
        // Any other status, for example 3, is returned with its code and the server's review
        // message. Callers turn code 3 into a TemplateError.
        return SaveTemplateStatus(
            saveSuccess = false,
            item = item,
            code = response.reviewStatus,
            message = response.reviewMsg.orEmpty()
        )
    }

    /**
     * 检查模板变更
     */
    suspend fun checkTemplateChange(data: RootData?, source: TemplateItem?, target: TemplateItem): SaveTemplateStatus {
        // The server round trip is skipped only when an original exists, its content matches the
        // target and it has no decoration text. Callers that pass a null source always reach the
        // server.
        if (source != null && source.areContentsTheSame(target) && !EffectTemplateHelper.hasDecorationText(source)) {
            return SaveTemplateStatus(target)
        }
        val response = withContext(Dispatchers.IO){
            DoSaveTemplateCall(data, target).call()
        }?.body?.data
        if (response == null) {
            return SaveTemplateStatus(
                saveSuccess = false,
                item = target,
                code = 0,
                message = ""
            )
        }
        // Same success rule as saveTemplate: status 2 passes, and the server's templateId replaces
        // the target's id when a copy can be made.
        if (response.reviewStatus == 2) {
            var savedItem = target
            response.templateId?.let { templateId ->
                EffectTemplateHelper.copyTemplateItem(target, templateId = templateId)?.let { savedItem = it }
            }
            return SaveTemplateStatus(savedItem)
        }
        return SaveTemplateStatus(
            saveSuccess = false,
            item = target,
            code = response.reviewStatus,
            message = response.reviewMsg.orEmpty()
        )
    }

    /**
     * 显示模板特效（取消展示）
     */
    suspend fun showTemplateEffect(
        widget: BannerTemplate?, context: Context,
        curItem: TemplateItem,
        onSuccess: (() -> Unit)?,
        onError: ((Throwable) -> Unit)?
    ) {
        // All three preconditions are checked before any request is made, so a missing state,
        // effect or service leaves the server untouched.
        val state = widget?.getBillboardState()
        val currentEffect = state?.greenLiveMultiEffect

        if (state == null) {
            onError?.invoke(Throwable("globalState is null"))
            return
        }
        if (currentEffect == null) {
            onError?.invoke(Throwable("greenLiveMultiEffect is null"))
            return
        }
        if (effectService == null) {
            onError?.invoke(Throwable("ecEffectHelper is null"))
            return
        }

        // 请求取消展示
        val res = withContext(Dispatchers.IO){
            // The server cancellation comes first. If it fails, the local effect is left exactly
            // as it was.
            CancelTemplateDisplayCall(state, curItem).call()
        }
        if (res == null || !res.isSuccess || res.body?.isCodeOK() != true) {
            onError?.invoke(Throwable("request cancel display failed"))
            return
        }

        // 有多个展示位时，保留其余模板
        if (state.maxDisplayCount > 1 && state.templateDisplayList.size > 1) {
            // Matching is by templateId, so every displayed entry sharing curItem's id is dropped.
            val remainTemplates = state.templateDisplayList.filter { it.templateId != curItem.templateId }
            val imagePath = BillboardTemplateImageHelper.generateLeftImage(context, remainTemplates)
            if (imagePath.isNullOrEmpty()) {
                onError?.invoke(Throwable("generate left image file failed"))
                return
            }
            val success = effectController.applyEffect(
                effectService, currentEffect, imagePath, state.rootData,
                isShow = true,
                isPlayNotice = curItem.isNoticeEnabled(),
                templateGroup = remainTemplates,
                tempTemplateId = null,
                args = null,
                enterMethod = "notice_board_template",
                eventPageName = "template_cancel",
                sourceList = "notice_board_template",
                isDisplayEdit = false,
                skipAnim = false
            )
            if (!success) {
                onError?.invoke(Throwable("set effect failed"))
                return
            }
        } else {
            // 直接取消特效
            val success = effectController.disableEffect(
                effectService,
                currentEffect,
                state.rootData
            )
            if (!success) {
                onError?.invoke(Throwable("cancel effect failed"))
                return
            }
        }
        // Reached only after both the server and the local effect succeeded.
        widget?.setCurrentTemplate(curItem)
        onSuccess?.invoke()
    }

    /**
     * 应用模板到特效
     */
    suspend fun applyTemplateToView(
        widget: BannerTemplate?,
        curItem: TemplateItem,
        templateView: ViewGroup,
        onSuccess: (() -> Unit)?,
        onError: ((Throwable) -> Unit)?
    ) {
        // May fetch the effect and cache it in the widget.
        val liveEffect = getLiveEffect(widget)
        if (liveEffect == null) {
            onError?.invoke(Throwable("greenLiveTemplateEffect is null"))
            return
        }
        // Decorated templates are sent for review first. The null source forces
        // checkTemplateChange to call the server.
        val hasDecoration = EffectTemplateHelper.hasDecorationText(curItem)
        var finalItem = curItem
        if (hasDecoration) {
            val state = widget?.getBillboardState()
            var status = checkTemplateChange(state?.rootData, null, finalItem)
            if (!status.saveSuccess) {
                // Review code 3 is raised as TemplateError so callers can tell it apart from other
                // failures.
                if (status.code == 3){
                    onError?.invoke(TemplateError(status.message))
                } else {
                    onError?.invoke(Throwable(status.message))
                }
                return
            }
            finalItem = status.item
        }
        // This is shown as a temporary effect, with a shadow only when decoration text is present.
        applyEffectToDisplay(
            widget, liveEffect, finalItem, templateView,
            isTempEffect = true, enableShadow = hasDecoration,
            onSuccess = onSuccess, onError = onError
        )
    }

    /**
     * 更新模板特效
     */
    suspend fun updateTemplateEffect(
        widget: BannerTemplate?,
        originItem: TemplateItem?,
        curItem: TemplateItem,
        templateView: ViewGroup,
        skipAnim: Boolean,
        onSuccess: (() -> Unit)?,
        onError: ((Throwable) -> Unit)?
    ) {
        val liveEffect = getLiveEffect(widget)
        if (liveEffect == null) {
            onError?.invoke(Throwable("greenLiveTemplateEffect is null"))
            return
        }
        
        var finalItem = curItem
        
        // 未跳过时，先检查并保存模板变更
        if (!skipAnim) {
            val state = widget?.getBillboardState()
            // Passing originItem lets an unchanged, undecorated item skip the server save.
            val status = checkTemplateChange(state?.rootData, originItem, finalItem)
            if (!status.saveSuccess) {
                if (status.code == 3){
                    onError?.invoke(TemplateError(status.message))
                } else {
                    onError?.invoke(Throwable(status.message))
                }
                return
            }
            finalItem = status.item
        }

        // This is not a temporary effect, so the notice always plays and the edit page names are
        // reported. The shadow is always on.
        applyEffectToDisplay(
            widget, liveEffect, finalItem, templateView,
            isTempEffect = false,
            enableShadow = true,
            onSuccess = onSuccess,
            onError = onError
        )
    }

    /**
     * 展示模板通用方法
     * 
     * @param group 当前模板列表（已处理好的）
     * @param notifyServer 是否需要通知服务端
     * @param sourceList 来源列表标识
     */
    suspend fun displayTemplate(
        context: Context,
        curItem: TemplateItem,
        group: List<TemplateItem>,
        data: RootData?,
        notifyServer: Boolean,
        sourceList: String,
        onSuccess: (() -> Unit)?,
        onError: ((Throwable) -> Unit)?
    ) {
        if (effectService == null) {
            onError?.invoke(Throwable("ecEffectHelper is null"))
            return
        }

        // There is no widget here, so the effect is always fetched and never read from or stored
        // in a cache.
        val liveEffect = try {
            EffectTemplateHelper.fetchLiveEffect(true)
        } catch (e: Throwable) {
            if (e is CancellationException) {
                throw e
            }
            null
        }
        if (liveEffect == null) {
            onError?.invoke(Throwable("greenLiveMultiEffect is null"))
            return
        }

        var displayItem = curItem
        // 请求正式展示
        if (notifyServer) {
            val status = checkTemplateChange(data, null, curItem)
            if (!status.saveSuccess) {
                if (status.code == 3){
                    onError?.invoke(TemplateError(status.message))
                } else {
                    onError?.invoke(Throwable(status.message))
                }
                return
            }

            displayItem = status.item
            val res = withContext(Dispatchers.IO) {
                DisplayTemplateFromMsgCall(data, displayItem).call()
            }
            if (res == null || !res.isSuccess || res.body?.isCodeOK() != true) {
                onError?.invoke(Throwable("request display api response failed"))
                return
            }
        }

        BillboardTemplateImageHelper.getTemplatePreviewPath(context, displayItem)
        // The image is built from the caller's prepared group, not from displayItem alone.
        val imagePath = BillboardTemplateImageHelper.generateLeftImage(context, group)
        if (imagePath.isNullOrEmpty()) {
            onError?.invoke(Throwable("save image file failed"))
            return
        }

        // Analytics names depend on notifyServer: "template_jsb_display" when the server was
        // asked, and "template_msg_update" otherwise.
        val success = effectController.applyEffect(
            effectService, liveEffect, imagePath, data,
            isShow = true,
            isPlayNotice = true,
            templateGroup = group,
            tempTemplateId = displayItem.templateId,
            args = null,
            enterMethod = if (notifyServer) "template_jsb_display" else "template_msg_update",
            eventPageName = if (notifyServer) "template_jsb_display" else "template_msg_update",
            sourceList = sourceList,
            isDisplayEdit = false,
            skipAnim = false
        )
        if (!success) {
            onError?.invoke(Throwable("set effect failed"))
            return
        }
        onSuccess?.invoke()
    }

    /**
     * 应用特效到展示
     */
    suspend fun applyEffectToDisplay(
        widget: BannerTemplate?,
        liveEffect: LiveEffect,
        curItem: TemplateItem,
        templateView: ViewGroup,
        isTempEffect: Boolean,
        enableShadow: Boolean,
        onSuccess: (() -> Unit)?,
        onError: ((Throwable) -> Unit)?
    ) {
        val dataModel = widget?.getBillboardState()
        if (dataModel == null) {
            onError?.invoke(Throwable("globalState is null"))
            return
        }
        if (effectService == null) {
            onError?.invoke(Throwable("ecEffectHelper is null"))
            return
        }

        // True when there are several slots and some, but not all, are filled. For example, with
        // maxDisplayCount 3, a list of size 1 or 2 gives true, while size 0 or 3 gives false.
        val isLiveMultiViceFlag = dataModel.maxDisplayCount > 1 &&
                dataModel.templateDisplayList.isNotEmpty() &&
                dataModel.templateDisplayList.size < dataModel.maxDisplayCount

        // True for a multi-image item while more than one template is shown. Both flags can hold
        // at once, and then the multi-image branch below takes precedence.
        val isLiveViceFlag = curItem.isMultiImage && dataModel.maxDisplayCount > 1 &&
                dataModel.templateDisplayList.size > 1

        val group = ArrayList<TemplateItem>()
        // With a single slot the group starts empty, so it ends up holding only curItem.
        if (dataModel.maxDisplayCount > 1){
            group.addAll(dataModel.templateDisplayList)
        }
        // curItem is appended unless vice mode applies or its templateId is already shown. For
        // example, with maxDisplayCount 3, shown [A] and a single-image B, the group becomes [A,
        // B] and renderMultiImage is used.
        if (!isLiveViceFlag && !group.any { it.templateId == curItem.templateId }) {
            group.add(curItem)
        }

        // Rendering runs off the main thread, but it reads its context from templateView.
        val imagePath = withContext(Dispatchers.Default) {
            val context = templateView.context
            if (isLiveMultiViceFlag) {
                BillboardTemplateImageHelper.renderMultiImage(context, group)
            } else if (isLiveViceFlag) {
                BillboardTemplateImageHelper.renderViceImage(context, group)
            } else {
                BillboardTemplateImageHelper.renderImageTemplate(context, curItem)
            }
        }

        if (imagePath.isNullOrEmpty()) {
            onError?.invoke(Throwable("save image file failed"))
            return
        }

        // The server is told about the display only after the image exists. A render failure
        // therefore never reaches the server.
        val res = withContext(Dispatchers.IO) {
            DoDisplayTemplateCall(isLiveMultiViceFlag, dataModel, curItem, enableShadow).call()
        }
        if (res == null || !res.isSuccess || res.body?.isCodeOK() != true) {
            onError?.invoke(Throwable("request display api response failed"))
            return
        }

        val rootData = dataModel.rootData
        // When isTempEffect is true, the notice follows the item's own setting. For edits it
        // always plays.
        val success = effectController.applyEffect(
            effectService, liveEffect, imagePath, rootData,
            isShow = true,
            isPlayNotice = if (isTempEffect) curItem.isNoticeEnabled() else true,
            templateGroup = group,
            tempTemplateId = curItem.templateId,
            args = null,
            enterMethod = if (isTempEffect) "notice_board_template" else "notice_board_edit",
            eventPageName = if (isTempEffect) "template_list" else "template_edit",
            sourceList = "notice_board_template",
            isDisplayEdit = false,
            skipAnim = false
        )
        if (!success) {
            onError?.invoke(Throwable("set effect failed"))
            return
        }
        // Vice modes add curItem to the existing display, while single mode replaces the shown
        // list with curItem alone.
        if (isLiveMultiViceFlag || isLiveViceFlag) {
            widget?.showTemplate(curItem)
        } else {
            widget?.showTemplates(listOf(curItem))
        }
        onSuccess?.invoke()
    }

    /**
     * renderMultiEffect repeats the grouping rules of applyEffectToDisplay, but returns a
     * multi-template image only when the resulting group fills every slot.
     */
    companion object{
        /**
         * 渲染多模板展示图，模板数量不足时返回 null
         */
        suspend fun renderMultiEffect(
            context: Context,
            state: BillboardGlobalState?,
            curItem: TemplateItem
        ): String?{
            // A missing state yields null rather than an error.
            if (state == null) return null
            val isLiveMultiViceFlag = state.maxDisplayCount > 1 &&
                    state.templateDisplayList.isNotEmpty() &&
                    state.templateDisplayList.size < state.maxDisplayCount
            // Only the partially filled multi-slot case can produce an image.
            if (!isLiveMultiViceFlag) return null

            val isLiveViceFlag = curItem.isMultiImage && state.maxDisplayCount > 1 &&
                    state.templateDisplayList.size > 1

            val group = ArrayList<TemplateItem>()
            group.addAll(state.templateDisplayList)
            // Vice mode, or an already shown templateId, leaves the group at the displayed list.
            if (!isLiveViceFlag && !group.any { it.templateId == curItem.templateId }) {
                group.add(curItem)
            }

            // For example, with maxDisplayCount 3 and shown [A, B], adding a new C gives size 3
            // and renders. Re-adding A, or a multi-image item that is not appended, stays at size
            // 2 and returns null.
            if (group.size < state.maxDisplayCount) return null

            return  BillboardTemplateImageHelper
                .renderMultiImage(context, group)
        }

    }

}
