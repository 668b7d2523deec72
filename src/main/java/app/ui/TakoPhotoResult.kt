/*
 * Photo result whose isSuccess needs code 0 and a path AutoCutSettings accepts.
 */
package app.ui

data class TakoPhotoResult(
    val resultCode: Int,
    val imageLocalFilePath: String,
    val resultMsg: String,
) {
    val isSuccess: Boolean
        get() = resultCode == 0 && AutoCutSettings.isValidPath(imageLocalFilePath)
}
