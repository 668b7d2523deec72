/*
 * Footer item pairing a height status with an optional exception, diffed entirely by data-class
 * equality.
 */
package app.ui

data class StatusFooterItem(
  val status: FooterStatusWithHeightAlt,
  val e: Exception?,
) : DiffItem2 {
  override fun areContentsTheSame(seu: DiffItem2): Boolean {
    return seu == this
  }
  override fun areItemTheSame(seu: DiffItem2): Boolean {
    return seu == this
  }
  override fun getChangePayload(seu: DiffItem2): Any? {
    return null
  }
}
