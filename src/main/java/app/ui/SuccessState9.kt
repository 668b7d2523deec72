/*
 * Success variant of LoadState74 that wraps loaded LynxData3.
 */
package app.ui

data class SuccessState9(val data: LynxData3) : LoadState74() {
    /**
     * Prints a short Success label instead of the class name.
     */
    override fun toString(): String = "Success(data=$data)"
}
