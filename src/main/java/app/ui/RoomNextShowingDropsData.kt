/*
 * Event payload implementing EventData that carries one drops identifier string.
 */
package app.ui

data class RoomNextShowingDropsData(
    val dropsId: String
) : EventData
