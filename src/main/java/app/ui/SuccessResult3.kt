/*
 * Successful action outcome with optional data and extras maps, both null by default.
 */
package app.ui

internal data class SuccessResult3(
    val data: Map<String, Any?>? = null,
    val extras: Map<String, Any?>? = null
) : ActionResult2() {

    override fun toString(): String = "Success(data=$data, extras=$extras)"
}
