/*
 * Extension helpers on AbilityHost drive the chat page by looking up abilities by class: leaving
 * the page and opening the end-side drawer, closing that drawer with a one-shot callback, logging
 * the new-chat click, and starting a new session. Every lookup uses getAbility with a safe call,
 * so a missing ability skips its step instead of failing. startNewSession saves the draft and
 * creates one random session id. That id is shared by the confirm dialog, the session signal, the
 * enter report and the lifecycle binding. reportEnterParams can also be called on its own.
 */
package app.ui

import android.content.Context
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.ss.android.ugc.aweme.tako.botpage.bottombox.TakoInputViewUIAbility
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import com.ss.android.ugc.aweme.tako.ui.ITakoChatPageAbility
import com.ss.android.ugc.aweme.tako.ui.TakoChatUIAbility
import com.ss.android.ugc.tiktok.lite.R
import java.util.UUID

object TakoChatHelper {

    const val NONE = 0

    /**
     * 关闭聊天页面并打开侧边栏
     */
    @JvmStatic
    fun AbilityHost.closeChatAndOpenDrawer() {
        // The page is exited before the drawer opens. If the chat page ability is absent, neither
        // happens; if only the chat state is null, just the drawer step is skipped.
        getAbility(ITakoChatPageAbility::class)?.let { chatPageAbility ->
            chatPageAbility.exitPage()
            chatPageAbility.getChatState()?.openDrawer(GravityCompat.END)
        }
    }

    /**
     * 上报新聊天按钮点击事件
     * 自动从 ITakoContextAbility 获取通用参数
     */
    @JvmStatic
    fun AbilityHost.reportNewChatButtonClick() {
        // A parameter missing from commonParams is still sent under its key with a null value, and
        // so is every key when the context ability is absent.
        val commonParams = getAbility(ITakoContextAbility::class)?.commonParams
        EventLoggerProvider.get().onEvent(
            "tikbot_new_chat_button_click",
            mapOf(
                "enter_from" to commonParams?.get("enter_from"),
                "enter_method" to commonParams?.get("enter_method"),
                "process_id" to commonParams?.get("process_id"),
                "tako_session_id" to commonParams?.get("tako_session_id"),
            )
        )
    }

    /**
     * 关闭侧边栏并在关闭后执行回调
     */
    @JvmStatic
    fun AbilityHost.openDrawerWithCallback(then: () -> Unit) {
        // If the chat page ability or its drawer state is missing, no listener is added, the
        // drawer is not touched and then is never called.
        getAbility(ITakoChatPageAbility::class)?.getChatState()?.let { drawerLayout ->
            // 创建一次性监听器，监听侧边栏关闭事件
            val closeListener = object : DrawerLayout.SimpleDrawerListener() {
                // The listener removes itself after the first close, so then runs once per call.
                // It is registered before closeDrawer so the close started here is the one
                // observed.
                override fun onDrawerClosed(drawerView: View) {
                    // 侧边栏完全关闭后，执行回调
                    then()
                    // 移除监听器，避免重复触发
                    drawerLayout.removeDrawerListener(this)
                }
            }
            // 添加监听器并关闭侧边栏
            drawerLayout.addDrawerListener(closeListener)
            drawerLayout.closeDrawer(GravityCompat.END)
        }
    }

    /**
     * 开始新对话
     */
    @JvmStatic
    fun AbilityHost.startNewSession(context: Context, view: View?) {
        // The connectivity check needs a view, so with a null view it is skipped and the flow
        // continues. When offline, a toast offset by 60 dp (converted to pixels and rounded) is
        // shown and nothing else happens.
        if (view != null && !NetworkUtils.isNetworkAvailable(view.context)) {
            val toastBuilder = ToastBuilder(view)
            toastBuilder.setText(R.string.h6k)
            toastBuilder.config.offsetY = NumberUtils.roundToInt(DimenUtils.toPx(60))
            toastBuilder.show()
            return
        }

        val chatUIAbility = getAbility(TakoChatUIAbility::class)

        // In select mode no new session is started. Suggestions are requested for scene "0" with
        // history, and input focus is cleared right away and again when the request's callback
        // runs.
        if (chatUIAbility?.isSelectMode() == true) {
            val messageAbility = getAbility(IMessageAbility::class)
            messageAbility?.requestSuggestions(
                scene = "0",
                historical = true,
                waitForSuggestions = true,
                then = {
                    messageAbility.clearInputFocus()
                })
            messageAbility?.clearInputFocus()
        } else {
            // 确认新会话
            getAbility(IMessageAbility::class)?.let { messageAbility ->
                messageAbility.saveDraft(
                    content = getAbility(TakoInputViewUIAbility::class)?.getInputText(),
                    chatBgId = null,
                    styleName = getAbility(ITakoContextAbility::class)?.getSessionHolder()?.value?.styleName
                )
            }

            // This one random UUID string links the confirm dialog, the SessionEvent signal, the
            // enter report and the lifecycle binding below.
            val targetSessionId = UUID.randomUUID().toString()

            getAbility(IMessageAbility::class)?.let { messageAbility ->
                messageAbility.showConfirmDialog(
                    context = context,
                    sessionId = targetSessionId
                ) {
                    // Enter params are read only when the dialog callback runs, so lastUid and
                    // lastEnterMethod come from the session being left. Either one is null if the
                    // params are missing.
                    val params = this@startNewSession.getAbility(
                        IMessageAbility::class
                    )?.getEnterParams()
                    val lastUid = params?.botInfo?.botId?.toString()
                    val lastEnterMethod = params?.enterMethod

                    messageAbility.requestNewSession(
                        enterFrom = "live",
                        enterMethod = "live",
                        lastEnterMethod = lastEnterMethod,
                        lastUid = lastUid,
                        suppressGreetingCard = true
                    )
                }
            }

            // 设置 SessionEvent
            val takoContextAbility = getAbility(ITakoContextAbility::class)
            // This step and the ones after it sit outside the confirm callback. They run right
            // after the dialog is requested, whether or not the user confirms.
            takoContextAbility?.setSignalListener(
                SessionEvent(
                    sessionId = targetSessionId,
                    actionSource = "initiate_new_session"
                )
            )

            reportEnterParams(targetSessionId, "initiate_new_session")

            // 查找 View 所属的 Fragment
            val fragment = FragmentFinder.findFragment(view)

            // The binding is made only when a Fragment is found for the view. With a null view or
            // no fragment, the temp session id is never bound; process_id itself may be null.
            fragment?.lifecycle?.let { lifecycle ->
                // 获取 process_id
                val params = getAbility(
                    ITakoContextAbility::class
                )?.commonParams
                val processId = params?.get("process_id")

                val binding = LifecycleBinder.createBinding(
                    processId = processId,
                    tempSessionId = targetSessionId
                )
                LifecycleBinder.bind(lifecycle, binding)
            }
        }
    }

    /**
     * 上报进入参数
     */
    @JvmStatic
    fun AbilityHost.reportEnterParams(tempSessionId: String, action: String) {
        val ability = getAbility(IMessageAbility::class)
        // Without the message ability or its enter params, no event is reported.
        val params = ability?.getEnterParams() ?: return

        val stayDurationSeconds = EnterParamsHelper.calculateResidenceDuration(params)

        // A null searchType is sent as an empty string. subEnterInfo is built only when
        // subEnterMethod is set, and it reuses the bot id as subUid. firstSugList is filled only
        // while DupFirstSugConfig is enabled; otherwise it is null.
        EventReporter.reportEnterChatConfirmShow(
            enterFrom = params.enterFrom,
            enterMethod = params.enterMethod,
            processId = params.processId,
            uid = params.botInfo.botId.toString(),
            enterAwemeId = params.enterAwemeId,
            enterSearchId = params.enterSearchId,
            searchType = params.searchType ?: "",
            feedAwemeIconResidenceDuration = stayDurationSeconds,
            feedEnterIconContent = params.dynamicIcon,
            searchGeneralCardType = params.searchGeneralCardType,
            llmTokenType = params.tokenType,
            iconContent = params.extraFlag,
            searchKeyword = params.searchKeyword,
            subEnterInfo = params.subEnterMethod?.let { method ->
                SubEnterInfo(
                    subProcessId = params.subProcessId,
                    subEnterMethod = method,
                    subUid = params.botInfo.botId.toString()
                )
            },
            feedIconBubbleInfo = params.feedIconBubbleInfo,
            suggestionWordInfo = params.suggestionWordInfo,
            feedAwemeInfo = params.feedEnterAwemeInfo,
            iconState = params.iconState,
            enterFromLastPage = params.enterFromLastPage,
            smartSearchInfo = params.smartSearchInfo,
            searchStyleType = params.universalRank,
            listResultType = params.listResultType,
            chatMobParams = params.behaviorCollectData?.chatMobParams,
            firstSugList = if (DupFirstSugConfig.isEnabled()) SuggestionHelper.getInitialSugCount(params) else null,
            tempSessionId = tempSessionId,
            actionSource = action
        )
    }
}
