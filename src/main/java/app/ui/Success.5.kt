/*
 * An operation result that carries the fetched inspiration data.
 */
package app.ui

data class Success(
    val data: InspirationDataResult
) : BaseOperation()
