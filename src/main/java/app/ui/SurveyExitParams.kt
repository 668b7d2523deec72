/*
 * Writes the exit_survey report into JsonParams: the raw survey map and template extras first,
 * then fixed keys for video, author, stay time, result and exit method.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import org.json.JSONException

/**
 * 问卷提交后的退出回调上报（JsonCallbackTarget）
 */
class SurveyExitParams(
    private val surveyResult: Map<String, Any?>?,
    private val extras: Map<String, String>?,
    private val aweme: Aweme?,
    private val stayTime: Long,
    private val result: String?
) : JsonCallbackTarget {

    @Throws(JSONException::class)
    override fun writeParams(params: JsonParams) {
        if (surveyResult != null) {
            params.putAll(surveyResult)
        }
        if (extras != null) {
            params.putAll(extras)
        }
        // A null aweme gives null group and author ids.
        params.put("group_id", aweme?.aid)
        params.put("author_id", aweme?.author?.uid)
        params.put("stay_time", stayTime)
        // Only "like" maps to "1"; dislike, null or any other result gives "0".
        params.put("result", if (result == "like") "1" else "0")
        params.put("exit_method", "submit") // submit：用户主动点击反馈
    }
}
