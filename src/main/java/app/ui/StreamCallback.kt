/*
 * Holds segmented progress state: a volatile current segment and a size of 100 divided by
 * lastSegment.
 */
package app.ui

class StreamCallback(
    val lastSegment: Int,
    val initialSegment: Int,
    val animationController: ProgressAnimationController?,
) {
    init {
        val dispatcher = Dispatchers2.mainDispatcher
    }

    val scope = CoroutineScopeFactory.create(IoDispatcher.instance)

    @Volatile
    var currentSegment = initialSegment
    /**
     * Computed on first access and truncated, so lastSegment 3 gives 33.
     */
    val segmentSize: Int by lazy {
        (100f / lastSegment).toInt()
    }

}
