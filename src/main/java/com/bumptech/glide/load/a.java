/*
 * Asks a list of image header parsers in turn for an image's orientation or type, and returns the
 * first answer that is not the "unknown" value (-1 or UNKNOWN). The stream methods mark the stream
 * once and reset it after each parser, so every parser reads from the same start. The buffer
 * method calls ei.c on the buffer after each parser instead. An empty list or null input yields
 * the unknown value.
 */
package com.bumptech.glide.load;

import com.obsatro.online.sdk.common.internal.ah1;
import com.obsatro.online.sdk.common.internal.c9;
import com.obsatro.online.sdk.common.internal.ei;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class a {
    public static int a(c9 byteArrayPool, InputStream inputStream, List<ImageHeaderParser> list) throws IOException {
        // A null stream returns -1 at once, and no parser is called.
        if (inputStream == null) {
            return -1;
        }
        if (!inputStream.markSupported()) {
            // A stream that cannot mark is replaced by an ah1 built with the pool before mark and
            // reset are used.
            inputStream = new ah1(inputStream, byteArrayPool);
        }
        // The read limit is 5242880 bytes (5 × 1024 × 1024); by the InputStream contract, a reset
        // after reading past it is not guaranteed to work.
        inputStream.mark(5242880);
        int orientation = -1;
        for (int i = 0; i < list.size(); i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            try {
                orientation = imageHeaderParser.b(inputStream, byteArrayPool);
                // For example, if the first parser gives -1 and the second gives 6, the result is
                // 6 and any third parser is never asked.
                if (orientation != -1) {
                    break;
                }
            } finally {
                // The finally block rewinds the stream even when a parser throws; the exception
                // still propagates and ends the loop.
                inputStream.reset();
            }
        }
        return orientation;
    }

    public static ImageHeaderParser.ImageType b(c9 byteArrayPool, InputStream inputStream, List<ImageHeaderParser> list) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new ah1(inputStream, byteArrayPool);
        }
        inputStream.mark(5242880);
        ImageHeaderParser.ImageType imageType = ImageHeaderParser.ImageType.UNKNOWN;
        for (int i = 0; i < list.size(); i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            try {
                imageType = imageHeaderParser.c(inputStream);
                if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
                    break;
                }
            } finally {
                inputStream.reset();
            }
        }
        return imageType;
    }

    public static ImageHeaderParser.ImageType c(List<ImageHeaderParser> list, ByteBuffer byteBuffer) throws IOException {
        // With a null buffer, UNKNOWN is returned before any parser runs.
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        ImageHeaderParser.ImageType imageType = ImageHeaderParser.ImageType.UNKNOWN;
        for (int i = 0; i < list.size(); i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            try {
                imageType = imageHeaderParser.a(byteBuffer);
                if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
                    break;
                }
            } finally {
                ei.c(byteBuffer);
            }
        }
        return imageType;
    }
}
