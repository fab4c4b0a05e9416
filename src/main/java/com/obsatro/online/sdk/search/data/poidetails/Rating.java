/*
 * Holds a rating as optional parts: the rating value, the number of ratings, and the minimum and
 * maximum of the scale. Fields start absent and are set only by private @Keep setters. The getters
 * return each Optional as stored, so callers must check presence before reading.
 */
package com.obsatro.online.sdk.search.data.poidetails;

import androidx.annotation.Keep;

import com.obsatro.online.sdk.common.internal.Absent;
import com.obsatro.online.sdk.common.internal.Optional;

import java.io.Serializable;

/**
 * Provides all Rating Information.
 */
public class Rating implements Serializable {
    private static final long serialVersionUID = -3705336773748772366l;
    private Optional<Double> value = (Optional<Double>) (Optional) Absent.INSTANCE;
    /**
     * Typed Integer rather than Double because its setter takes an int count.
     */
    private Optional<Integer> totalRatings = (Optional<Integer>) (Optional) Absent.INSTANCE;
    private Optional<Double> minValue = (Optional<Double>) (Optional) Absent.INSTANCE;
    private Optional<Double> maxValue = (Optional<Double>) (Optional) Absent.INSTANCE;

    @Keep
    private void setMaxValue(double maxValue) {
        this.maxValue = Optional.of(maxValue);
    }

    @Keep
    private void setMinValue(double minValue) {
        this.minValue = Optional.of(minValue);
    }

    @Keep
    private void setTotalRatings(int totalRatings) {
        // The int is boxed to Integer, and no check rejects a negative count.
        this.totalRatings = Optional.of(totalRatings);
    }

    @Keep
    private void setValue(double value) {
        // The value is stored without being clamped to minValue or maxValue, so 6.0 stays 6.0 even
        // on a 1 to 5 scale.
        this.value = Optional.of(value);
    }

    /**
     * Get maximum value.
     *
     * @return value
     */
    public Optional<Double> getMaxValue() {
        return maxValue;
    }

    /**
     * Get minimum value.
     *
     * @return value
     */
    public Optional<Double> getMinValue() {
        return minValue;
    }

    /**
     * Get Total ratings.
     *
     * @return ratings
     */
    public Optional<Integer> getTotalRatings() {
        return totalRatings;
    }

    /**
     * Get rating value.
     *
     * @return value
     */
    public Optional<Double> getValue() {
        return value;
    }

    /**
     * toString.
     *
     * @return string
     */
    @Override
    public String toString() {
        // Lists totalRatings first, unlike the field order.
        return "Rating{" +
                "totalRatings=" + totalRatings +
                ", value=" + value +
                ", minValue=" + minValue +
                ", maxValue=" + maxValue +
                '}';
    }
}
