/*
 * Prop id with its group list; both fields carry the ExcludeFromJson annotation.
 */
package app.ui

data class SelectedPropETGroupModel(
    @ExcludeFromJson
    val propId: String,
    @ExcludeFromJson
    val groupList: List<EventParam3>
)
