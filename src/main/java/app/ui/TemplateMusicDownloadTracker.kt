/*
 * Times a template music download in two parts and reports one performance event when it ends.
 * onCancel stamps the model download start, and onModelReady or onModelError close it; onPrepare
 * stamps the file download start, and onDownloadSuccess or onFileError close it. onError and
 * onMusicReady each send tool_performance_template_music_download with the overall duration from
 * startTime plus whatever the parts recorded. The part callbacks must therefore arrive before
 * either final one for their values to be included.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.music.AVMusic

class TemplateMusicDownloadTracker(
    val startTime: Long,
    val templateInfo: TemplateParseResult2,
    val musicId: String,
    val musicUrl: String?,
    val musicPostUnavailable: Int
) : MusicCallback {
    /**
     * -1 marks a start or duration not yet recorded, and a part duration is sent as -1 if that
     * part never finished.
     */
    var modelDownloadStart: Long = -1L
    var modelDownloadDuration: Long = -1L
    /**
     * null means no outcome yet; both status fields report null the same as false.
     */
    var modelDownloadSucceeded: Boolean? = null
    var fileDownloadStart: Long = -1L
    var fileDownloadDuration: Long = -1L
    var fileDownloadSucceeded: Boolean? = null

    override fun onModelError(e: Exception) {
        modelDownloadDuration = LocalMusicLoader.elapsedSince(modelDownloadStart)
        modelDownloadSucceeded = false
    }

    override fun onFileError() {
        fileDownloadDuration = LocalMusicLoader.elapsedSince(fileDownloadStart)
        fileDownloadSucceeded = false
    }

    override fun onModelReady(music: AVMusic) {
        modelDownloadDuration = LocalMusicLoader.elapsedSince(modelDownloadStart)
        modelDownloadSucceeded = true
    }

    override fun onError(errorCode: Int?, msg: String?) {
        ToolsLog.infoTagged(LogTag6.TEMPLATE, "mob downloadTemplateMusic failure")

        // putInt, putLong and putNullableInt take the value first and the key second, while
        // putString takes the key first.
        val params = EventParams7().apply {
            // In the two final callbacks, status 1 marks failure and 0 marks success.
            putInt(1, "status")
            putNullableInt(errorCode, "error_code")
            putString("error_msg", msg)
            putLong(LocalMusicLoader.elapsedSince(startTime), "duration")
            putString("template_id", templateInfo.templateId)
            putString("template_type", templateInfo.templateType?.let { TemplateTypeMapper2.toName(it) })
            putString("music_id", musicId)
            putString("music_url", musicUrl)
            putInt(musicPostUnavailable, "music_post_unavailable")
            // A failed download always reports no cache, while onMusicReady reports the downloaded
            // flag.
            putInt(0, "has_cache")
            putInt(if (SKConfig.getInstance().getBooleanValue(31744, "studio_download_cc_music_concurrent", true, false)) 1 else 0, "is_concurrent")
            putString("scene_name", templateInfo.sceneName)
            // Reports 1 unless the file part explicitly succeeded, so a part that never reported
            // counts as failed.
            putInt(if (fileDownloadSucceeded != true) 1 else 0, "music_file_download_status")
            putInt(if (modelDownloadSucceeded != true) 1 else 0, "music_model_download_status")
            putLong(fileDownloadDuration, "music_file_download_duration")
            putLong(modelDownloadDuration, "music_model_download_duration")
        }

        EventTracker43.trackEventAll("tool_performance_template_music_download", params.params)
    }

    override fun onPrepare() {
        fileDownloadStart = System.currentTimeMillis()
    }

    override fun onMusicReady(music: AVMusic?, path: String?, downloaded: Boolean, loading: Boolean) {
        ToolsLog.infoTagged(LogTag6.TEMPLATE, "mob downloadTemplateMusic success")

        val params = EventParams7().apply {
            putInt(0, "status")
            putLong(LocalMusicLoader.elapsedSince(startTime), "duration")
            putString("template_id", templateInfo.templateId)
            putString("template_type", templateInfo.templateType?.let { TemplateTypeMapper2.toName(it) })
            putString("music_id", musicId)
            putString("music_url", musicUrl)
            putInt(musicPostUnavailable, "music_post_unavailable")
            putInt(if (downloaded) 1 else 0, "has_cache")
            putInt(if (SKConfig.getInstance().getBooleanValue(31744, "studio_download_cc_music_concurrent", true, false)) 1 else 0, "is_concurrent")
            putString("scene_name", templateInfo.sceneName)
            putInt(if (fileDownloadSucceeded != true) 1 else 0, "music_file_download_status")
            putInt(if (modelDownloadSucceeded != true) 1 else 0, "music_model_download_status")
            putLong(fileDownloadDuration, "music_file_download_duration")
            putLong(modelDownloadDuration, "music_model_download_duration")
        }

        EventTracker43.trackEventAll("tool_performance_template_music_download", params.params)
    }

    override fun onCancel() {
        // onCancel, not onPrepare, opens the model download timing that onModelError and
        // onModelReady measure.
        modelDownloadStart = System.currentTimeMillis()
    }

    /**
     * Progress is not tracked.
     */
    override fun onProgress(progress: Int) {
    }

    override fun onDownloadSuccess() {
        fileDownloadDuration = LocalMusicLoader.elapsedSince(fileDownloadStart)
        fileDownloadSucceeded = true
    }
}
