/*
 * Declares a keyword search whose results are delivered through the supplied callback object.
 */
package app.ui

import kotlin.jvm.internal.AwS631S0100000_1

interface SearchEngine {
    fun search(keyword: String, callback: AwS631S0100000_1)
}
