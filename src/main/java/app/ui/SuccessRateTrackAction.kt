/*
 * Tracking record with an optional business tag and an optional source instance id, plus an
 * errorCode that is always 0. Equality, hashing and text cover business, errorCode and
 * fromInstanceId, in that order.
 */
package app.ui

class SuccessRateTrackAction(val business: String?, val fromInstanceId: String?) :
    TrackAction {
    val errorCode: Int
        get() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SuccessRateTrackAction) {
            return false
        }
        if (this.business != other.business) {
            return false
        }
        if (this.errorCode != other.errorCode) {
            return false
        }
        if (this.fromInstanceId != other.fromInstanceId) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Because errorCode is 0, the middle term adds nothing. With both strings null the hash is
        // 0, and with only fromInstanceId set it equals that string's hash.
        return ((this.business?.hashCode() ?: 0) * 31 + this.errorCode) * 31 + (this.fromInstanceId?.hashCode()
            ?: 0)
    }

    override fun toString(): String {
        return StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("SuccessRateTrackAction(business=").append(
                this.business
            ).append(", errorCode=").append(this.errorCode).append(", fromInstanceId=").append(
                this.fromInstanceId
            )
                .append(')')
        )
    }
}
