/*
 * A Status3 carrying an optional BoxState and an optional Msg, both null by default.
 */
package app.ui

public data class Status(
  public val boxState: BoxState? = null,
  public val msg: Msg? = null
) : Status3
