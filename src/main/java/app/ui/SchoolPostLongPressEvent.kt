/*
 * A long-press analytics event: getEventName gives a fixed name, and getEventMap builds four
 * string entries through ParamsBuilder. enterFrom is fixed, while card position, group id and
 * author id come from the constructor.
 */
package app.ui

class SchoolPostLongPressEvent(
  val cardPosition: CardPosition,
  val groupId: String?,
  val authorId: String?
) : IEventMap {
  val enterFrom: String = "school_community_page"

  override fun getEventName(): String {
    return "ttsocial_school_long_press_card"
  }

  override fun getEventMap(): Map<String, String> {
    // Each key is written with putSanitized, and the builder's params map is returned once all
    // four entries are added.
    return ParamsBuilder().apply {
      putSanitized("enter_from", enterFrom)
      // The map stores the CardPosition's value field, not the object itself.
      putSanitized("card_position", cardPosition.value)
      putSanitized("group_id", groupId)
      putSanitized("author_id", authorId)
    }.params
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SchoolPostLongPressEvent) return false

    if (enterFrom != other.enterFrom) return false
    // Unlike the card params, this uses equals, so equal but distinct CardPosition objects still
    // match.
    if (cardPosition != other.cardPosition) return false
    if (groupId != other.groupId) return false
    if (authorId != other.authorId) return false

    return true
  }

  override fun hashCode(): Int {
    var result = enterFrom.hashCode()
    result = 31 * result + cardPosition.hashCode()
    result = 31 * result + (groupId?.hashCode() ?: 0)
    result = 31 * result + (authorId?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "SchoolPostLongPressEvent(enterFrom=$enterFrom, cardPosition=$cardPosition, groupId=$groupId, authorId=$authorId)"
  }
}
