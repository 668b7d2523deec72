/*
 * Answers a JS bridge call that asks for the display info of a playbook task state. It finds the
 * PlaybookDirector registered for the calling container, asks it to create a rule for the given
 * state, and converts the bridge model into TaskStateData. It then resolves that data through the
 * rule. The result always carries the resolved parameter strings, and also carries a local file
 * URI when the custom icon has a file. Each failure path calls fail with -1 and returns, so the
 * callback gets exactly one outcome on every path except the async URL branch.
 */
package app.ui

import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock

class TaskStateBridgeMethod : ParsePlaybookParameterMethod() {
    override fun handle(
        params: ParsePlaybookParamModel,
        callback: CompletionBlock<ParsePlaybookResultModel>,
        type: BridgeContext
    ) {
        // The director is looked up in the hybrid context by container id. If there is no context
        // or no director, the call fails with code -1.
        val playbookDirector =
            SparkContext.findHybridContext(IBridgeSdkContext?.containerID)?.get(PlaybookDirector::class.java)
                ?: run {
                    fail(callback, -1)
                    return
                }
        // The rule is built from the state id, the task name and the source tag "jsb". A null rule
        // also fails with -1.
        val playRule = playbookDirector.createRule(
            params.stateId.toLong(),
            params.taskStateData.name,
            "jsb",
            ""
        ) ?: run {
            fail(callback, -1)
            return
        }
        val paramStateData = params.taskStateData
        // The bridge model's numeric fields are widened with toLong, and conditions is always
        // passed as "".
        val taskStateData = playRule.valueBy(
            TaskStateData(
                paramStateData.next.toLong(),
                paramStateData.end,
                paramStateData.name,
                paramStateData.comment,
                paramStateData.prev.map { it.toLong() },
                paramStateData.version.toLong(),
                paramStateData.minAppVersion.toLong(),
                paramStateData.parameter,
                ""
            ),
            ""
        )
        val customIconImage = taskStateData.customIconImage
        // The result has three outcomes. A local file adds its URI as contentImagePath, an image
        // URL getter answers asynchronously with only descList, and in any other case only
        // descList is returned.
        if (customIconImage != null) {
            val file = customIconImage.file
            if (file != null) {
                callback.onSuccess(
                    XBridgeModelFactory.createModel(ParsePlaybookResultModel::class.java, IBridgeSdkContext?.containerID).apply {
                        this.uiConfig = XBridgeModelFactory.createModel(UiConfigModel::class.java, IBridgeSdkContext?.containerID).apply {
                            this.descList = taskStateData.paramStrList
                            this.contentImagePath = file.toURI().toString()
                        }
                    },
                    ""
                )
                // Without this return, onSuccess would also be called a second time by the default
                // branch below.
                return
            }
            val imageUrlsGetter = customIconImage.imageUrlsGetter
            if (imageUrlsGetter != null) {
                // onSuccess runs only when the getter calls back, and the value it passes is
                // ignored.
                imageUrlsGetter.invoke {
                    callback.onSuccess(
                        XBridgeModelFactory.createModel(ParsePlaybookResultModel::class.java, IBridgeSdkContext?.containerID).apply {
                            this.uiConfig = XBridgeModelFactory.createModel(UiConfigModel::class.java, IBridgeSdkContext?.containerID).apply {
                                this.descList = taskStateData.paramStrList
                            }
                        },
                        ""
                    )
                }
                // Returning here leaves the callback waiting on imageUrlsGetter instead of
                // answering right away.
                return
            }
        }
        // This default answer is reached when there is no custom icon, or when the icon has
        // neither a file nor a URL getter.
        callback.onSuccess(
            XBridgeModelFactory.createModel(ParsePlaybookResultModel::class.java, IBridgeSdkContext?.containerID).apply {
                this.uiConfig = XBridgeModelFactory.createModel(UiConfigModel::class.java, IBridgeSdkContext?.containerID).apply {
                    this.descList = taskStateData.paramStrList
                }
            },
            ""
        )
    }
}
