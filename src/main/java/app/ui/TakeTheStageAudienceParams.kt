/*
 * Mutable audience-dialog settings; ownerUserId is read when constructed.
 */
package app.ui

class TakeTheStageAudienceParams : ChannelHolder(){
    var onResult: (LinkListAction, Long) -> Unit = {
            action, id -> }
    var ownerUserId:Long = CohostUtils.getOwnerUserId()
    var isDisabled:Boolean = false
}
