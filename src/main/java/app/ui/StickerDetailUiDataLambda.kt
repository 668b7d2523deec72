/*
 * Produces mention text for the owner name s, preferring a contact from the local lookup and
 * otherwise fetching one from the user service; a nickname that neither lookup finds still goes to
 * buildMentionText as null.
 */
package app.ui

suspend fun stickerDetailUiDataLambda(s: String): String? {
    TraceLogger.begin("StickerOnClickDetailSheet@d724.getAimojiUIdata\$uiData\$3")
    val contact = ContactServiceHolder.instance().getUserService()
    val contactFromLocal = contact.findContactByName(s, null, "im_local_db")
    val commentRelationNicknameText = if (contactFromLocal != null) {
        val setOwnerDisplayHintText = StickerTextFactory.ownerDisplayHint
        val v = contactFromLocal.nickName
        StickerTextFactory.buildMentionText(v)
    } else {
        // Runs only after the local lookup returns null.
        val contact1 = ContactServiceHolder.instance().getUserService()
        val baseContact = contact1.fetchContact(s, "im_social_avatar_sticker", true)
        val nickName = baseContact?.nickName
        StickerTextFactory.buildMentionText(nickName)
    }

    TraceLogger.end("StickerOnClickDetailSheet@d724.getAimojiUIdata\$uiData\$3")
    return commentRelationNicknameText
}
