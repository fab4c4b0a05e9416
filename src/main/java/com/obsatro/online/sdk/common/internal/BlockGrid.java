/*
 * Holds a picture's dimensions, sample format and one int buffer per used plane. create adds up,
 * for each of four planes, the subsampled sample counts of the components the format maps to it,
 * and allocates buffers only for planes with a nonzero total.
 */
package com.obsatro.online.sdk.common.internal;

public final class BlockGrid {

    public final int width, height;
    public final int[][] partitions;
    public final SampleFormat format;

    public BlockGrid(int width, int height, int[][] partitions, SampleFormat format) {
        this.width = width;
        this.height = height;
        this.partitions = partitions;
        this.format = format;
    }

    public static BlockGrid create(int width, int height, SampleFormat format) {
        int[] component_counts = new int[4];
        for (int i = 0; i < format.componentCount; i++) {
            // E.g. two components on one plane, both shifted by 1, in a 16x16 grid give 8*8*2 =
            // 128 samples.
            component_counts[format.componentPlane[i]] += (width >> format.componentWidthShift[i]) * (height >> format.componentHeightShift[i]);
        }
        int partition_count = 0;
        for (int i = 0; i < 4; i++) {
            partition_count += component_counts[i] != 0 ? 1 : 0;
        }
        int[][] partitions = new int[partition_count][];
        // Skipped planes shift later buffers down, so idx can be below the plane number.
        for (int i = 0, idx = 0; i < 4; i++) {
            if (component_counts[i] != 0) {
                partitions[idx++] = new int[component_counts[i]];
            }
        }
        return new BlockGrid(width, height, partitions, format);
    }

    public final int scaledWidth(int component) {
        return width >> format.componentWidthShift[component];
    }

    public final int scaledHeight(int component) {
        return height >> format.componentHeightShift[component];
    }
}
