/*
 * Reads files bundled in the app's assets as text, raw bytes or a Drawable, and copies an asset
 * out to a directory on disk. Each public method opens its stream through the context's
 * AssetManager, registers it with a ResourceCloser, and closes that closer in finally, so the
 * stream is released on success and on failure. Failures are handed to the closer's rethrow.
 * copyAssetFile builds on getAssetFileContent, so the whole asset is held in memory before
 * anything is written.
 */
package com.obsatro.online.sdk.common.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;

import com.obsatro.online.sdk.common.internal.CharStreamUtils;
import com.obsatro.online.sdk.common.internal.CharsetConstants;
import com.obsatro.online.sdk.common.internal.ResourceCloser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

public class AssetUtils {

    private AssetUtils() {

    }

    /**
     * Decodes the entire stream into one String. The reader is not closed here; the caller's
     * closer owns and closes the underlying stream.
     */
    private static String readStream(InputStream stream, Charset charset) {
        InputStreamReader reader = new InputStreamReader(stream, charset);
        StringBuilder stringBuilder = new StringBuilder();
        CharStreamUtils.copy(reader, stringBuilder);
        return stringBuilder.toString();
    }

    /**
     * destination is a directory and assetName is appended to it, so an asset in a subfolder, such
     * as fonts/a.ttf, lands at destination/fonts/a.ttf, and that subfolder must already exist.
     */
    public static void copyAssetFile(Context context, String assetName, String destination) {
        ResourceCloser ct = ResourceCloser.create();
        try {
            File destFile = new File(destination, assetName);
            String path = destFile.getPath();
            // Any existing file is removed before the asset is read, so if the read then fails,
            // the old copy is already gone.
            if(destFile.exists()) {
                destFile.delete();
            }
            byte[] content = getAssetFileContent(context, assetName);
            FileOutputStream output = new FileOutputStream(path);
            // Registering the output stream makes the finally block close it even when write
            // throws.
            ct.register(output);
            output.write(content);
        } catch (IOException e) {
            ct.rethrow(e);
        }finally{
            ct.close();
        }
    }

    /**
     * Text is decoded with CharsetConstants.DEFAULT, not with the platform charset.
     */
    public static String getAssetFile(Context context, String path) {
        ResourceCloser ct = ResourceCloser.create();
        try {
            AssetManager assetManager = context.getAssets();
            InputStream stream = ct.register(assetManager.open(path));
            return readStream(stream, CharsetConstants.DEFAULT);
        } catch (Throwable e) {
            throw ct.rethrow(e);
        } finally {
            ct.close();
        }
    }

    public static byte[] getAssetFileContent(Context context, String path) {
        ResourceCloser ct = ResourceCloser.create();
        try {
            AssetManager assetManager = context.getAssets();
            InputStream is = ct.register(assetManager.open(path));
            // Copies in 8192-byte chunks until read returns -1; for example, a 20000-byte asset
            // takes reads of 8192, 8192 and 3616 bytes.
            byte[] buffer = new byte[8192];
            int read;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            while ((read = is.read(buffer)) != -1) {
                baos.write(buffer, 0, read);
            }
            return baos.toByteArray();
        } catch (Throwable e) {
            throw ct.rethrow(e);
        } finally {
            ct.close();
        }
    }

    public static Drawable getDrawable(Context context, String path) {
        ResourceCloser ct = ResourceCloser.create();
        try {
            AssetManager assetManager = context.getAssets();
            InputStream is = ct.register(assetManager.open(path));
            // Drawable.createFromStream returns null rather than throwing when the bytes cannot be
            // decoded as an image.
            return Drawable.createFromStream(is, null);
        } catch (Throwable e) {
            throw ct.rethrow(e);
        } finally {
            ct.close();
        }
    }

}
