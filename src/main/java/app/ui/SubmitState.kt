/*
 * View state carrying an optional one-shot SubmitStatus event; equals and hashCode look only at
 * that event, with null hashing to 0, and toString prints it.
 */
package app.ui

internal class SubmitState(
    val submitStatusEvent: OneShot<SubmitStatus>? = null
) : ViewState {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubmitState) return false

        if (submitStatusEvent != other.submitStatusEvent) return false

        return true
    }

    override fun hashCode(): Int {
        return submitStatusEvent?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "SubmitState(submitStatusEvent=$submitStatusEvent)"
    }


}
