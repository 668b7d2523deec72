/*
 * Holds one shared KeyedLambda whose body creates a new HttpRequestParams.
 */
package app.ui

object SecondaryArrayConfigHolder {

    val createdSource: KeyedLambda = KeyedLambda(1664025108, { HttpRequestParams() }, false)
}
