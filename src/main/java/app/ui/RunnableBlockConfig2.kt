/*
 * Mutable settings for blocking runnables and threads: mode, a block type for each kind, block
 * time and four pattern lists. Lazy views expose each list with a leading slash added, plus one
 * merged, distinct list of the raw entries.
 */
package app.ui

class RunnableBlockConfig2 {
  var blockMode: PlayMode = PlayMode.PARK
  var runnableBlockType: BlockType3 = BlockType3.SINGLE
  var threadBlockType: BlockType3 = BlockType3.SINGLE
  var blockTime: Long = 200L
  val runnableConfigForTypeAll: MutableList<String> = mutableListOf()
  val runnableConfigForTypeSingle: MutableList<String> = mutableListOf()
  val threadConfigForTypeAll: MutableList<String> = mutableListOf()
  val threadConfigForTypeSingle: MutableList<String> = mutableListOf()
  var enabled: Boolean = false
  var startTime: Long = 0L

  /**
   * Each lazy value is computed once on first read, so entries added to the lists afterwards do
   * not appear in it.
   */
  @delegate:Suppress
  val allConfigs by lazy {
    hashSetOf(
      runnableConfigForTypeAll,
      runnableConfigForTypeSingle,
      threadConfigForTypeAll,
      threadConfigForTypeSingle
    ).flatten().distinct()
  }

  @delegate:Suppress
  val runnableAll by lazy {
    // Example: "net/Worker" becomes "/net/Worker", while entries already starting with '/' and
    // empty strings stay as they are.
    runnableConfigForTypeAll.map { if(it.isNotEmpty() && it[0] != '/') "/$it" else it }
  }

  @delegate:Suppress
  val runnableSingle by lazy {
    runnableConfigForTypeSingle.map { if(it.isNotEmpty() && it[0] != '/') "/$it" else it }
  }

  @delegate:Suppress
  val threadAll by lazy {
    threadConfigForTypeAll.map { if(it.isNotEmpty() && it[0] != '/') "/$it" else it }
  }

  @delegate:Suppress
  val threadSingle by lazy {
    threadConfigForTypeSingle.map { if(it.isNotEmpty() && it[0] != '/') "/$it" else it }
  }

  /**
   * enabled and startTime are left out of the text.
   */
  override fun toString(): String {
    return "RunnableBlockConfig(blockMode=$blockMode, runnableBlockType=$runnableBlockType, " +
      "threadBlockType=$threadBlockType, blockTime=$blockTime, " +
      "runnableConfigForTypeAll=$runnableConfigForTypeAll, " +
      "runnableConfigForTypeSingle=$runnableConfigForTypeSingle, " +
      "threadConfigForTypeAll=$threadConfigForTypeAll, " +
      "threadConfigForTypeSingle=$threadConfigForTypeSingle)"
  }
}
