/*
 * Float tensor whose element count is the product of the shape's dimensions; size and a
 * zero-filled data array are fixed at construction.
 */
package com.obsatro.online.sdk.common.internal

class Tensor(
    @JvmField
    var shape: IntArray
) {
    @JvmField
    var size: Int = computeSize(shape)
    @JvmField
    var data = FloatArray(size)

    companion object {
        fun computeSize(shape: IntArray): Int {
            if (shape.isEmpty()) {
                throw UnsupportedOperationException("Empty array can't be reduced.")
            }
            // Recursive product: shape [2, 3, 4] gives 2 * (3 * 4) = 24, and an empty shape
            // throws.
            return if (shape.size == 1) shape[0] else shape[0] * computeSize(shape.copyOfRange(1, shape.size))
        }
    }
}
