package app.ui

// success with messages inserted while resolving
internal data class SuccessWithMsgInserted(
  val insertedMessages: List<ChatMessage4>,
  val msgInConvRange: ConversationSummary,
) : GapResolveResult
