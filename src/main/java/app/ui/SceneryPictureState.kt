package app.ui

import android.graphics.Bitmap

//state
data class SceneryPictureState(
    override val listState: AssemListState<SceneryPictureItem> = AssemListState(),
    val displayingBitmap: OneShot<Bitmap?> = OneShot(null),
    val originalBimap: OneShot<Bitmap?> = OneShot(null),
    val hasLastedSavedPicture: Boolean = false,
) : ExtendedListContract<SceneryPictureState, SceneryPictureItem>
