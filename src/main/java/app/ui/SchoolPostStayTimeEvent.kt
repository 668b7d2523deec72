/*
 * Wraps one SchoolPostStayTimeEventParams as an IEventMap. It reports a fixed event name and a
 * four-entry string map read from the params, and it delegates equality and hashing to the params.
 */
package app.ui

class SchoolPostStayTimeEvent(
  val params: SchoolPostStayTimeEventParams
) : IEventMap {
  override fun getEventName(): String {
    return "ttsocial_school_stay_time"
  }

  override fun getEventMap(): Map<String, String> {
    return ParamsBuilder().apply {
      putSanitized("enter_from", params.enterFrom)
      putSanitized("previous_page", params.previousPage)
      putSanitized("tab_name", params.tabName)
      // The Long duration is written as its decimal text, so 1500 becomes "1500", because every
      // map value is a String.
      putSanitized("duration", params.duration.toString())
    }.params
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SchoolPostStayTimeEvent) return false

    if (params != other.params) return false

    return true
  }

  override fun hashCode(): Int {
    return params.hashCode()
  }

  override fun toString(): String {
    return "SchoolPostStayTimeEvent(params=$params)"
  }
}
