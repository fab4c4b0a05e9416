/*
 * Describes a price range as four independent optional parts: a value, a label, a minimum and a
 * maximum. Each part starts as the shared absent instance and becomes present only when its
 * private @Keep setter runs. Any subset may therefore be present, and nothing ties the value to
 * the bounds.
 */
package com.obsatro.online.sdk.search.data.poidetails;

import androidx.annotation.Keep;

import com.obsatro.online.sdk.common.internal.Absent;
import com.obsatro.online.sdk.common.internal.Optional;

import java.io.Serializable;

/**
 * Provides all price range information.
 */
public class PriceRange implements Serializable {
    private static final long serialVersionUID = -970802218740303874l;
    /**
     * This is the shared absent instance cast through the raw Optional type, and all four fields
     * start this way.
     */
    private Optional<Double> value = (Optional<Double>) (Optional) Absent.INSTANCE;
    private Optional<String> label = (Optional<String>) (Optional) Absent.INSTANCE;
    private Optional<Double> minValue = (Optional<Double>) (Optional) Absent.INSTANCE;
    private Optional<Double> maxValue = (Optional<Double>) (Optional) Absent.INSTANCE;

    @Keep
    private void setLabel(String label){
        this.label = Optional.of(label);
    }

    @Keep
    private void setMaxValue(double maxValue) {
        // The primitive double is boxed to Double before it is wrapped, which is why the field
        // holds Optional<Double>.
        this.maxValue = Optional.of(maxValue);
    }

    @Keep
    private void setMinValue(double minValue) {
        // No comparison with maxValue is made, so a minimum above the maximum is stored as given.
        this.minValue = Optional.of(minValue);
    }

    @Keep
    private void setValue(double value) {
        this.value = Optional.of(value);
    }

    /**
     * Get label.
     *
     * @return label
     */
    public Optional<String> getLabel() {
        return label;
    }

    /**
     * Get max value.
     *
     * @return max value
     */
    public Optional<Double> getMaxValue() {
        return maxValue;
    }

    /**
     * Get min value.
     *
     * @return min value
     */
    public Optional<Double> getMinValue() {
        return minValue;
    }

    /**
     * Get value.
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
        return "PriceRange{" +
                "value=" + value +
                ", label=" + label +
                ", minValue=" + minValue +
                ", maxValue=" + maxValue +
                '}';
    }
}
