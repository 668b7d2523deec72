/*
 * RefundErrorInfo variant that sets only subMessageType, passing 0 as its last argument.
 */
package app.ui

data class Success12(
  override val subMessageType: Int? = null
) : RefundErrorInfo(null, subMessageType, null, 0)
