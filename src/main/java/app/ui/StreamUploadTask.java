/*
 * Contract for a streaming upload fed while encoding runs. Producers write chunks by offset with a
 * finish flag, and consumers read data back by offset.
 */
package app.ui;

public interface StreamUploadTask {
   void cancelUpload();

   void close();

   void disableDeleteCacheWhenEnd(boolean disable);

   void finish();

   void flushChunks();

   long getCrc32ByOffset(long offset, long length);

   int getPendingCount();

   long getHeaderSize();

   long getNoConsumeBufferSize(long offset, int size);

   boolean isProduceFinish();

   int consume(int offset, byte[] buffer, int size);

   void stopUpload(boolean cancel);

   int streamConsume(long offset, byte[] buffer, int bufferOffset, int size);

   /**
    * ChunkWriterWithExecutor calls this once per chunk to decide whether to block until that
    * chunk's write completes.
    */
   boolean shouldWait(int size, long offset, boolean isFinished);

   void writeChunk(DataChunk chunk, long offset, int size, boolean isFinished);
}
