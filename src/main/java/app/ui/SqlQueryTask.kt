/*
 * Loads one result via SqlHelper.loadOne, run through SqlHelper.execute under the label "query",
 * and returns it untyped.
 */
package app.ui

class SqlQueryTask {
    suspend fun run(): Any? {
        return SqlHelper.execute("query") { SqlHelper.loadOne() }
    }
}
