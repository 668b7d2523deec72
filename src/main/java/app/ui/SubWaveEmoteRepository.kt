/*
 * Gives the sub-wave emote screens their network calls and builds emote models ready for upload.
 * Both request methods wrap SubscribeApi calls and chain LJJZZI on the I/O scheduler and then
 * LJJJLIIL on the main scheduler. fetchEmoteModel turns one cell into an EmoteModel based on its
 * emoteKind.
 */
package app.ui

import X._0sll
import android.content.Context
import android.graphics.Bitmap
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.base.model.emoji.EmoteModel
import com.bytedance.android.livesdk.chatroom.api.EmoteUploadInfo
import com.bytedance.android.livesdk.comp.api.subscription.api.SubscribeApi
import com.bytedance.android.livesdkapi.host.IHostSubscription
import java.util.LinkedHashMap
import java.util.UUID
import webcast.api.sub.UpdateEmoteRequest

class SubWaveEmoteRepository : EmoteRepository {
    /**
     * Requests emote detail for str through getEmotesDetail(true, str, 1). ApiCall.request tags
     * the call as an EMOTE request under sub_wave_emote with an empty extra map, and maps any
     * failure to a LiveSubFailStatus that carries the error's message.
     */
    override fun uploadEmoteFile(str: String): _0sll<LiveSubEmoteDetailBean> {
        return ApiCall.request(
            ServiceLocator.getService(SubscribeApi::class.java).getEmotesDetail(true, str, 1),
            RequestType.EMOTE,
            "sub_wave_emote",
            null,
            LinkedHashMap(),
            { LiveSubFailStatus(it.message) })
            .LJJZZI(IoScheduler.getScheduler())
            .LJJJLIIL(MainScheduler.getScheduler())
    }

    override fun submitEmoteList(emoteList: List<EmoteModel>): _0sll<BaseResponse> {
        // The whole given list is sent in one UpdateEmoteRequest with isCustomSubwaveRewards set
        // to true.
        val requestData = UpdateEmoteRequest()
        requestData.emoteList = emoteList
        requestData.isCustomSubwaveRewards = true
        return ServiceLocator.getService(SubscribeApi::class.java)
            .updateEmotes(requestData)
            .LJJZZI(IoScheduler.getScheduler())
            .LJJJLIIL(MainScheduler.getScheduler())
    }

    /**
     * Every branch returns a new model with a fresh random UUID and rewardCondition 1. The
     * branches differ only in where the image comes from and which fields are copied.
     */
    override suspend fun fetchEmoteModel(context: Context, emoteParams: SubWaveEmoteCellData, params: IHostSubscription.Params): EmoteModel {
        // Kind 3 reuses the existing image URI and emote id and copies the upload source and user
        // id, using 0 for each when the cell has no upload info.
        if(emoteParams.emoteKind==3){
            val emoteModel=EmoteModel()
            val imageModel=ImageModel()
            imageModel.uri=emoteParams.emote.image.getUri()
            emoteModel.image=imageModel
            val emoteUploadInfo=EmoteUploadInfo()
            emoteUploadInfo.emoteUploadSource=emoteParams.emote.emoteUploadInfo?.emoteUploadSource?:0
            emoteUploadInfo.userId=emoteParams.emote.emoteUploadInfo?.userId?:0L
            emoteModel.emoteUploadInfo=emoteUploadInfo
            emoteModel.emoteId=emoteParams.emote.emoteId
            emoteModel.emoteType=0
            emoteModel.uuid=UUID.randomUUID().toString()
            emoteModel.rewardCondition=1
            return emoteModel
        }
        // Kind 0 reuses the existing image URI and copies the id, content source and emote type
        // unchanged.
        if(emoteParams.emoteKind==0){
            val emoteModel=EmoteModel()
            val imageModel=ImageModel()
            imageModel.uri=emoteParams.emote.image.getUri()
            emoteModel.image=imageModel
            emoteModel.emoteId=emoteParams.emote.emoteId
            emoteModel.contentSource=emoteParams.emote.contentSource
            emoteModel.emoteType=emoteParams.emote.emoteType
            emoteModel.uuid=UUID.randomUUID().toString()
            emoteModel.rewardCondition=1
            return emoteModel
        }
        // Every other kind needs a new image. A bitmap already on the cell is used first;
        // otherwise the media model is decoded, and if there is neither, the bitmap stays null.
        var bitmap:Bitmap?=emoteParams.bitmap
        if(bitmap==null){
            bitmap = if(emoteParams.mediaModel!=null) PhotoFileDecoder.decodePhotoFile(context, emoteParams.mediaModel,params).bitmap else null
        }
        // Kind 1 is compressed to WebP at quality 50, and every other remaining kind, such as 2,
        // at quality 100.
        val compressBitmap = if(emoteParams.emoteKind==1)SchemeOpener.compressBitmap(bitmap,50,
            Bitmap.CompressFormat.WEBP
        )else SchemeOpener.compressBitmap(bitmap,100,Bitmap.CompressFormat.WEBP)
        val emoteModel=EmoteModel()
        val imageModel=ImageModel()
        // The URI comes from the compression result and not from an existing image.
        imageModel.setUri(compressBitmap)
        emoteModel.image=imageModel
        emoteModel.contentSource=1
        emoteModel.emoteType=0
        emoteModel.uuid=UUID.randomUUID().toString()
        emoteModel.rewardCondition=1
        return emoteModel
    }
}
