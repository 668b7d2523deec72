/*
 * Pairs an aid with a passing assem and a display-state marker, and prints all three fields by
 * name.
 */
package app.ui

data class StatePassingShow(
    val statePassingAssem: PassingAssem,
    val aid: String,
    val displayState: ShareEventMarker
) {
    override fun toString(): String {
        return buildString {
            append("StatePassingShow(statePassingAssem=").append(statePassingAssem)
                .append(", aid=").append(aid)
                .append(", displayState=").append(displayState)
                .append(')')
        }
    }
}
