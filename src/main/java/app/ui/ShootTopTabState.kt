/*
 * Holds an optional ConsumeOnce of a landing tab type and nullable Int.
 */
package app.ui

data class ShootTopTabApiSceneState(
    val landingShootMode: ConsumeOnce<Pair<TabType, Int?>>? = null,
)
