/*
 * Wraps a PipelineCacheManager so per-run reads, writes and snapshots only act while
 * currentRunId() still equals the runId given at construction. Cross-run calls always pass
 * through. Every call uses the accessor's own pipelineTag and ignores the tag argument.
 */
package app.ui

import com.ss.android.ugc.aweme.music.understanding.ContentUnderstandingResult
import com.ss.android.ugc.aweme.music.understanding.ICacheAccessor
import com.ss.android.ugc.aweme.music.understanding.NodeTag
import com.ss.android.ugc.aweme.music.understanding.PipelineCacheManager
import com.ss.android.ugc.aweme.music.understanding.PipelineTag

class RunScopedCacheAccessor(
    val pipelineTag: PipelineTag,
    val runId: Long,
    val currentRunId: () -> Long?,
    val delegate: PipelineCacheManager
) : ICacheAccessor {

    override fun get(pipelineTag: PipelineTag, nodeTag: NodeTag): ContentUnderstandingResult? {
        // For example, if the accessor was built with runId 5 and currentRunId() now returns 6 or
        // null, reads give null, writes are dropped and snapshots are empty.
        if (currentRunId() != runId) return null
        return delegate.get(this.pipelineTag, nodeTag)
    }

    override fun getCrossRun(pipelineTag: PipelineTag, nodeTag: NodeTag, key: String): ContentUnderstandingResult? {
        // Cross-run entries are not tied to the run id.
        return delegate.getCrossRun(this.pipelineTag, nodeTag, key)
    }

    override fun put(pipelineTag: PipelineTag, nodeTag: NodeTag, result: ContentUnderstandingResult) {
        if (currentRunId() != runId) return
        delegate.put(this.pipelineTag, nodeTag, result)
    }

    override fun putCrossRun(pipelineTag: PipelineTag, nodeTag: NodeTag, key: String, result: ContentUnderstandingResult) {
        delegate.putCrossRun(this.pipelineTag, nodeTag, key, result)
    }

    override fun snapshot(pipelineTag: PipelineTag): Map<NodeTag, ContentUnderstandingResult> {
        if (currentRunId() != runId) return emptyMap()
        return delegate.snapshot(this.pipelineTag)
    }
}
