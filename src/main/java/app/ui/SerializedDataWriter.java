/*
 * Declares one operation that writes an AbsSerializedData to an OutputStream and may throw
 * IOException.
 */
package app.ui;

import com.bytedance.sdui.serializedData.AbsSerializedData;

import java.io.IOException;
import java.io.OutputStream;

public abstract interface SerializedDataWriter
{
  public abstract void writeTo(AbsSerializedData paramAbsSerializedData, OutputStream paramOutputStream)
    throws IOException;
}
