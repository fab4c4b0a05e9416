package com.obsatro.online.sdk.common.util;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public class BitmapUtils {

    /**
     * Copies the pixel data of a bitmap into a byte array.
     *
     * @param bitmap Argument.
     * @return byte array
     */
    public static byte[] getPixels(Bitmap bitmap) {
        // The row stride can include padding, so the array may be longer than width times bytes
        // per pixel. Example: a 100x50 ARGB_8888 bitmap with 400 row bytes gives 20000 bytes.
        int bytes = bitmap.getRowBytes();
        ByteBuffer buffer = ByteBuffer.allocate(bytes * bitmap.getHeight());
        bitmap.copyPixelsToBuffer(buffer);
        byte[] array = buffer.array();
        return array;
    }

}
