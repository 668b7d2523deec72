/*
 * Holds one shared composable lambda, created with its own key, that composes nothing.
 */
package app.ui

object StickyHeaderLambdaHolder {

    val stickyHeaderLambda: ComposableLambdaImpl = ComposableLambdaImpl(
        1922498854,
        { _: Composer, _: Int -> },
        false
    )
}
