/*
 * Entropy-codes blocks of quantized coefficients with tables from CavlcTables. writeCoefficients
 * codes one block in zigzag order as a token (nonzero count and trailing ±1 count), then signs,
 * levels and zero runs, and returns the token, which selectTable later combines from neighbouring
 * blocks to pick the next table.
 */
package com.obsatro.online.sdk.common.internal;

public final class CoefficientEncoder {

    public final TokenTable table;
    public final int[] coefficients;
    public final int[] counts;
    public final int mask;

    public CoefficientEncoder(EncoderParams param, int block_size, int quant_type) {
        this.table = param.format == SampleFormat.YUV420
            ? CavlcTables.chromaDc420
            : param.format == SampleFormat.YUV422
            ? CavlcTables.chromaDc422
            : param.format == SampleFormat.YUV444 ? CavlcTables.coeffToken[0] : null;
        int block_count = param.widthInBlocksMinus1 + 1;
        int coefficient_count = block_count << block_size;

        this.mask = (1 << quant_type) - 1;
        this.counts = new int[4];
        this.coefficients = new int[coefficient_count];
    }

    // Picks the token table from the token counts of the left and top neighbours.
    public static TokenTable selectTable(boolean has_left, int left_token, boolean has_top, int top_token) {
        // Only the nonzero count (token >> 4) matters; two neighbours average rounding up, e.g. 3
        // and 4 give 4, and the index is capped at 8.
        int score = left_token >> 4;
        int top_score = top_token >> 4;
        if (has_left && has_top) {
            score = (score + top_score + 1) >> 1;
        } else if (!has_left) {
            score = has_top ? top_score : 0;
        }
        return CavlcTables.coeffToken[Math.min(score, 8)];
    }

    // Writes one block: coefficient token, trailing-one signs, levels and zero runs; returns the token.
    public static int writeCoefficients(BitWriter out, int[] coefficients, TokenTable[] end_of_block_tables, int offset, int stride, int[] zigzag,
                                        TokenTable continuation_table) {
        int non_zero_count = 0, zero_count = 0;
        int[] zero_run_lengths = new int[stride];
        int[] non_zero_values = new int[stride];
        for (int i = 0; i < stride; i++) {
            int value = coefficients[zigzag[offset + i]];
            if (value == 0) {
                // zero_run_lengths[k] counts zeros just before the k-th nonzero value; trailing
                // zeros land at index non_zero_count.
                ++zero_run_lengths[non_zero_count];
                ++zero_count;
            } else {
                non_zero_values[non_zero_count++] = value;
            }
        }
        // Leaves only zeros before the last nonzero value; the guard avoids indexing past the
        // array when there are no zeros.
        if (non_zero_count < stride) {
            zero_count -= zero_run_lengths[non_zero_count];
        }
        int trailing_ones = 0;
        while (trailing_ones < non_zero_count && trailing_ones < 3 && Math.abs(non_zero_values[non_zero_count - trailing_ones - 1]) == 1) {
            ++trailing_ones;
        }
        // E.g. a scan of 3, 0, -1, 1, then zeros, gives token 3 << 4 | 2 = 50.
        int token = non_zero_count << 4 | trailing_ones;
        continuation_table.write(out, token);
        if (non_zero_count > 0) {
            for (int i = non_zero_count - 1; i >= non_zero_count - trailing_ones; i--) {
                out.writeBit(non_zero_values[i] >>> 31);
            }
            int rice = non_zero_count > 10 && trailing_ones < 3 ? 1 : 0;
            for (int i = non_zero_count - trailing_ones - 1; i >= 0; i--) {
                int coefficient = non_zero_values[i];
                // raw = 2|c| + (1 if negative) - 2, so 1, -1, 2 map to 0, 1, 2; the first level
                // after fewer than three trailing ones drops 2 more.
                int raw = ((coefficient ^ (coefficient >> 31)) - (coefficient >> 31) << 1) +
                    (coefficient >>> 31);
                raw -= 2;
                if (i == non_zero_count - trailing_ones - 1 && trailing_ones < 3) {
                    raw -= 2;
                }
                // Short form: a (raw >> rice) + 1-bit prefix holding 1, then rice suffix bits; the
                // 3 in the example gives raw 2 and a 3-bit prefix.
                if (rice == 0 && (raw >> rice) < 14 || rice > 0 && (raw >> rice) < 15) {
                    int unary = (raw >> rice) + 1;
                    out.writeBits(1, unary);
                    out.writeBits(raw, rice);
                } else if (rice != 0 || raw >= 30) {
                    if (rice == 0) {
                        raw -= 15;
                    }
                    // Escape form: n grows from 12 until the adjusted value fits in n bits.
                    int n = 12;
                    while (raw - ((n + 3) << rice) - (1 << n) + 4096 >= (1 << n)) {
                        ++n;
                    }
                    out.writeBits(1, 4 + n);
                    out.writeBits(raw - ((n + 3) << rice) - (1 << n) + 4096, n);
                } else {
                    out.writeBits(1, 15);
                    out.writeBits(raw - 14, 4);
                }
                if (rice == 0) {
                    rice = 1;
                }
                coefficient = non_zero_values[i];
                // Suffix length grows by one, up to 6, when a magnitude exceeds 3 << (rice - 1).
                if (((coefficient ^ (coefficient >> 31)) - (coefficient >> 31)) >
                    3 << (rice - 1) && rice < 6) {
                    ++rice;
                }
            }
            if (non_zero_count < stride) {
                // Writes the total zeros before the last nonzero value, then runs backwards,
                // leaving the first value's run implied; the example writes 1, then runs 0 and 1.
                end_of_block_tables[non_zero_count - 1].write(out, zero_count);
                for (int j = non_zero_count - 1; j > 0 && zero_count > 0; j--) {
                    CavlcTables.runBefore[Math.min(6, zero_count - 1)].write(out, zero_run_lengths[j]);
                    zero_count -= zero_run_lengths[j];
                }
            }
        }
        return token;
    }
}
