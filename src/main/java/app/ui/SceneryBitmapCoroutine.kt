/*
 * Decodes the picture described by a media model. When decoding yields a file, it passes the file
 * to the view model's state as a bitmap action, all inside one trace section.
 */
package app.ui

import android.content.Context
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.layout.imageselector.picturechunk.SceneryPictureViewModel
import com.bytedance.android.livesdkapi.subscribe.emote.LiveSubMediaModel

suspend fun SceneryPictureViewModel.addPictureFile(context: Context, mediaModel: LiveSubMediaModel) {
    TraceSection.begin("SceneryPictureViewModel@1920.addPictureFile\$1\$1")
    val photoFile = decodePictureBitmap(context, mediaModel)
    // A null decode result is dropped, so the state is left unchanged.
    if(photoFile!=null) withState(SceneryPictureBitmapAction(this, photoFile))
    TraceSection.end("SceneryPictureViewModel@1920.addPictureFile\$1\$1")
}
