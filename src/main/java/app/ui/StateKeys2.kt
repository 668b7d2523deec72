/*
 * Holds one CompetitionItem2 key with a no-op callback and false.
 */
package app.ui

object StateKeys2 {
    val stateKey = CompetitionItem2(-813639903, { _: Any?, _: Any?, _: Array<Any?> -> }, false)
}
