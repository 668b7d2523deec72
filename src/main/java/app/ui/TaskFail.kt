/*
 * LoadState67 subclass carrying an error throwable; toString prints it as Fail.
 */
package app.ui

data class TaskFail(val error: Throwable) : LoadState67() {
    override fun toString(): String = "Fail(error=$error)"
}
