/*
 * Acts as a zero-weight ROOT node that succeeds as soon as it starts and passes reset and cancel
 * on to its children.
 */
package app.ui

class RootTask(var rootParent: EndTask?) : BaseTask2() {

    override var parentTask: EndTask?
        get() = rootParent
        set(value) {
            rootParent = value
        }
    override val progressWeight: Int
        get() = 0
    override val taskName: String
        get() = "ROOT"

    var finished = false
    var children = emptySet<Task6>()
    override fun isPreTask(): Boolean {
        return finished
    }

    override fun reset() {
        finished = true
        children.forEach {
            // Skipping itself keeps this reset from calling itself without end.
            if (it != this) {
                it.reset()
            }
        }
    }

    override fun handleResult(context: TaskContext): Boolean {
        // The result of super is ignored, so the timestamp is overwritten even on a repeated call,
        // and false is always returned.
        super.handleResult(context)
        context.timestamp = System.nanoTime().toString()
        runTask(context, null)
        return false
    }

    override fun cancel() {
        children.forEach {
            if (it == this) {
                // The root's own status changes only if it is listed among its children.
                super.cancel()
            } else {
                it.cancel()
            }
        }
    }

}
