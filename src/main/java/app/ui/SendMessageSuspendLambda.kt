/*
 * Sends a message about the item that the view model's data collection points to, inside a
 * begin/end trace span. If there is no aid or no loaded author, it ends the span and returns
 * early. Otherwise it may publish the author's nickname to sourceLiveData, then hands the message
 * to the service in storyIMServiceLiveData.
 */
package app.ui

import com.ss.android.ugc.aweme.story.note.panel.StoryNotePanelUserVM

suspend fun sendMessage(vm:StoryNotePanelUserVM,
                        isSource: Boolean,
                        conversation: String,
                        isMessageClick: Boolean) {
    val TAG = "StoryNotePanelUserVM@e1c1"
    TraceLogger.begin("$TAG.sendMessage\$1")
    val dataCollection = vm.dataCollection
    val aid = dataCollection?.aid
    if(aid == null) {
        TraceLogger.end("$TAG.sendMessage\$1")
        return
    }
    val aweme = vm.loadAweme(aid)
    if(aweme?.author == null) {
        TraceLogger.end("$TAG.sendMessage\$1")
        return
    }
    if (isSource) { vm.sourceLiveData.value = aweme.author?.nickname }
    vm.storyIMServiceLiveData.value!!.sendMessage(str = conversation,
        author = aweme.author, aweme = aweme, enterFrom = vm.enterFrom,
        enterMethod = vm.enterMethod, previousPage = vm.enterMethod, isContainStr = true,
        isMessageClick = isMessageClick, checkOwner = null, dispatch = {})
    TraceLogger.end("$TAG.sendMessage\$1")
    return
}
