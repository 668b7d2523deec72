/*
 * Carries the fields of one school-post card analytics event and defines value equality, hashing
 * and text over all of them. Every method walks the fields in constructor order.
 */
package app.ui

/**
 * Only enterFrom, previousPage, cardPosition, cardIndex, isFirstScreen and awemeType are non-null.
 * Every other field may be null, and equals and hashCode treat null as a value of its own.
 */
class SchoolPostCardEventParams(
  val enterFrom: String,
  val previousPage: String,
  val cardPosition: CardPosition,
  val cardIndex: Int,
  val isFirstScreen: Boolean,
  val groupId: String?,
  val authorId: String?,
  val requestId: String?,
  val awemeType: Int,
  val descriptionLength: Int?,
  val displayedDescriptionLength: Int?,
  val displayedTitleLength: Int?,
  val isDescriptionTitle: Boolean?,
  val isInspirationAdded: Int?,
  val noHashtagDescriptionLength: Int?,
  val titleLength: Int?,
  val isPhotoTextAdded: Int?,
  val modelSource: Int?,
  val sessionId: Int?,
  val isFirstRefresh: Int?,
  val enterMethod: String?,
  val displayedTitle: String?,
  val modifiedTitle: String?,
  val duration: Long?
) {

  /**
   * Compares all 24 fields and returns false at the first mismatch. A nullable field matches when
   * both sides are null or both hold equal values.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SchoolPostCardEventParams) return false

    if (enterFrom != other.enterFrom) return false
    if (previousPage != other.previousPage) return false
    // Uses identity here, so two params match only when they refer to the same CardPosition
    // object, not merely an equal one.
    if (cardPosition !== other.cardPosition) return false
    if (cardIndex != other.cardIndex) return false
    if (isFirstScreen != other.isFirstScreen) return false
    if (groupId != other.groupId) return false
    if (authorId != other.authorId) return false
    if (requestId != other.requestId) return false
    if (awemeType != other.awemeType) return false
    if (descriptionLength != other.descriptionLength) return false
    if (displayedDescriptionLength != other.displayedDescriptionLength) return false
    if (displayedTitleLength != other.displayedTitleLength) return false
    if (isDescriptionTitle != other.isDescriptionTitle) return false
    if (isInspirationAdded != other.isInspirationAdded) return false
    if (noHashtagDescriptionLength != other.noHashtagDescriptionLength) return false
    if (titleLength != other.titleLength) return false
    if (isPhotoTextAdded != other.isPhotoTextAdded) return false
    if (modelSource != other.modelSource) return false
    if (sessionId != other.sessionId) return false
    if (isFirstRefresh != other.isFirstRefresh) return false
    if (enterMethod != other.enterMethod) return false
    if (displayedTitle != other.displayedTitle) return false
    if (modifiedTitle != other.modifiedTitle) return false
    // On nullable boxed values such as Long?, != calls equals, so durations are compared by value
    // and not by box identity.
    if (duration != other.duration) return false

    return true
  }

  /**
   * Folds each field into result as 31 * result + hash, in constructor order, with nulls adding 0.
   * For example, if only enterFrom and previousPage were present, the result would be 31 *
   * h(enterFrom) + h(previousPage). Int arithmetic wraps on overflow instead of failing.
   */
  override fun hashCode(): Int {
    var result = enterFrom.hashCode()
    result = 31 * result + previousPage.hashCode()
    result = 31 * result + cardPosition.hashCode()
    // An Int is added directly because its hash is its own value. awemeType below is handled the
    // same way.
    result = 31 * result + cardIndex
    result = 31 * result + isFirstScreen.hashCode()
    result = 31 * result + (groupId?.hashCode() ?: 0)
    result = 31 * result + (authorId?.hashCode() ?: 0)
    result = 31 * result + (requestId?.hashCode() ?: 0)
    result = 31 * result + awemeType
    result = 31 * result + (descriptionLength?.hashCode() ?: 0)
    result = 31 * result + (displayedDescriptionLength?.hashCode() ?: 0)
    result = 31 * result + (displayedTitleLength?.hashCode() ?: 0)
    result = 31 * result + (isDescriptionTitle?.hashCode() ?: 0)
    result = 31 * result + (isInspirationAdded?.hashCode() ?: 0)
    result = 31 * result + (noHashtagDescriptionLength?.hashCode() ?: 0)
    result = 31 * result + (titleLength?.hashCode() ?: 0)
    result = 31 * result + (isPhotoTextAdded?.hashCode() ?: 0)
    result = 31 * result + (modelSource?.hashCode() ?: 0)
    result = 31 * result + (sessionId?.hashCode() ?: 0)
    result = 31 * result + (isFirstRefresh?.hashCode() ?: 0)
    result = 31 * result + (enterMethod?.hashCode() ?: 0)
    result = 31 * result + (displayedTitle?.hashCode() ?: 0)
    result = 31 * result + (modifiedTitle?.hashCode() ?: 0)
    result = 31 * result + (duration?.hashCode() ?: 0)
    return result
  }

  /**
   * Lists every field in constructor order, printing null fields as "null".
   */
  override fun toString(): String {
    return "SchoolPostCardEventParams(" +
      "enterFrom=$enterFrom, previousPage=$previousPage, cardPosition=$cardPosition, cardIndex=$cardIndex, isFirstScreen=$isFirstScreen, " +
      "groupId=$groupId, authorId=$authorId, requestId=$requestId, awemeType=$awemeType, descriptionLength=$descriptionLength, " +
      "displayedDescriptionLength=$displayedDescriptionLength, displayedTitleLength=$displayedTitleLength, isDescriptionTitle=$isDescriptionTitle, " +
      "isInspirationAdded=$isInspirationAdded, noHashtagDescriptionLength=$noHashtagDescriptionLength, titleLength=$titleLength, " +
      "isPhotoTextAdded=$isPhotoTextAdded, modelSource=$modelSource, sessionId=$sessionId, isFirstRefresh=$isFirstRefresh, " +
      "enterMethod=$enterMethod, displayedTitle=$displayedTitle, modifiedTitle=$modifiedTitle, duration=$duration)"
  }
}
