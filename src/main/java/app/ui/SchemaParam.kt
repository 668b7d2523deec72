/*
 * Pairs a schema parameter name with its requirement level.
 */
package app.ui

data class SchemaParam(
    val paramName: String,
    val priority: ParamRequirement
)
