/*
 * Copies an InputStream into a file through a 64 KiB buffer borrowed from the array pool,
 * returning true only when all bytes were written and the file was closed.
 */
package com.obsatro.online.sdk.common.internal;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamEncoder implements Encoder2 {
  public final ArrayPool pool;

  @Override
  public boolean encode(Object data, File file, Options2 options) {
    InputStream is = (InputStream)data;
    byte[] buffer = (byte[])this.pool.get(byte[].class, 65536);
    boolean success = false;

    OutputStream fos = null;

    try {
      // Opening truncates any existing file content; a failure to open is an IOException and
      // yields false.
      fos = new FileOutputStream(file);

      int read;
      while((read = is.read(buffer)) != -1) {
        fos.write(buffer, 0, read);
      }

      fos.close();

      success = true;
    } catch (IOException e) {
      if (Log.isLoggable("StreamEncoder", 3)) {
        Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
      }
    } finally {
      if (fos != null) {
        try {
          fos.close();
        } catch (IOException ignored) {
        }
      }

      // The buffer goes back to the pool on every path; the input stream is left open.
      this.pool.put(buffer);
    }

    return success;
  }

  public StreamEncoder(ArrayPool pool) {
    this.pool = pool;
  }
}
