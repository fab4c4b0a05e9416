/*
 * Converts interleaved RGB, three ints per pixel in src.partitions[0], into luma at full
 * resolution in dst plane 0 and chroma at half width and half height in planes 1 and 2. convert
 * walks 2x2 blocks and calls convertPixel on each of the four pixels; convertPixel writes luma and
 * adds clamped chroma into one shared slot per block, which convert zeroes first and then divides
 * by four. An odd last row or column is skipped.
 */
package com.obsatro.online.sdk.common.internal;

/**
 * Converts interleaved RGB pixels into YUV 4:2:0 planes; the chroma of each 2x2 block is summed and shifted down.
 */
public final class Yuv444ToYuv420Converter implements FrameConverter {

    public final int shift;

    public Yuv444ToYuv420Converter() {

        super();
        // Shifting by 2 averages the four summed chroma samples: four values of 128 sum to 512,
        // and 512 >> 2 is 128.
        this.shift = 2;
    }

    @Override
    public final void convert(BlockGrid src, BlockGrid dst) {

        int[] rgb = src.partitions[0];
        int[][] planes = dst.partitions;
        int width = src.width;
        int stride = width * 3;
        int chromaOff = 0;
        int lumaOff = 0;
        int rgbOff = 0;

        for (int row = 0; row < src.height >> 1; ++row) {
            int dstWidth = dst.width;
            for (int col = 0; col < width >> 1; ++col) {
                planes[1][chromaOff] = 0;
                planes[2][chromaOff] = 0;
                int nextRow = rgbOff + stride;

                convertPixel(rgb[rgbOff], rgb[rgbOff + 1], rgb[rgbOff + 2], planes[0], lumaOff, planes[1], chromaOff, planes[2], chromaOff);
                planes[0][lumaOff] = planes[0][lumaOff] << 0 >> 0;

                // The pixel below in luma, one dst.width row down.
                int below = lumaOff + dstWidth;
                convertPixel(rgb[nextRow], rgb[nextRow + 1], rgb[nextRow + 2], planes[0], below, planes[1], chromaOff, planes[2], chromaOff);
                planes[0][below] = planes[0][below] << 0 >> 0;
                ++lumaOff;

                convertPixel(rgb[rgbOff + 3], rgb[rgbOff + 4], rgb[rgbOff + 5], planes[0], lumaOff, planes[1], chromaOff, planes[2], chromaOff);
                planes[0][lumaOff] = planes[0][lumaOff] << 0 >> 0;

                below = lumaOff + dstWidth;
                convertPixel(rgb[nextRow + 3], rgb[nextRow + 4], rgb[nextRow + 5], planes[0], below, planes[1], chromaOff, planes[2], chromaOff);
                planes[0][below] = planes[0][below] << 0 >> 0;
                ++lumaOff;

                planes[1][chromaOff] = planes[1][chromaOff] << 0 >> this.shift;
                planes[2][chromaOff] = planes[2][chromaOff] << 0 >> this.shift;
                ++chromaOff;
                rgbOff += 6;
            }
            // Skips the luma row already filled through below; rgbOff likewise skips the second
            // RGB row.
            lumaOff += dstWidth;
            rgbOff += stride;
        }
    }

    public static final void convertPixel(int red, int green, int blue, int[] y, int offY, int[] cb, int offCb, int[] cr, int offCr) {

        // Fixed-point coefficients scaled by 256: white (255,255,255) gives luma 56228 >> 8 = 219,
        // plus 16 = 235, and u and v of 0 before their 128 offset.
        int u = blue * 112 + (red * -38 - green * 74) + 128 >> 8;
        int v = red * 112 - green * 94 - blue * 18 + 128 >> 8;
        int pixelY = blue * 25 + (green * 129 + red * 66) + 128 >> 8;
        pixelY += 16;
        int offset = pixelY;
        if (pixelY < 0) {
            offset = 0;
        } else if (offset > 255) {
            offset = 255;
        }
        y[offY] = offset;
        offset = cb[offCb];
        u += 128;
        if (u < 0) {
            u = 0;
        } else if (u > 255) {
            u = 255;
        }
        cb[offCb] = offset + u;
        offset = cr[offCr];
        v += 128;
        int value = v;
        if (v < 0) {
            value = 0;
        } else if (v > 255) {
            value = 255;
        }
        cr[offCr] = offset + value;
    }
}
