/*
 * Holds one review as an optional date and optional text, both absent until their private @Keep
 * setters run. The date is kept as a String, so no parsing or format check happens here.
 */
package com.obsatro.online.sdk.search.data.poidetails;

import androidx.annotation.Keep;

import com.obsatro.online.sdk.common.internal.Absent;
import com.obsatro.online.sdk.common.internal.Optional;

import java.io.Serializable;

/**
 * Provides all Review information.
 */
public class Review implements Serializable {
    private static final long serialVersionUID = -970802218740303874l;
    private Optional<String> date = (Optional<String>) (Optional) Absent.INSTANCE;
    private Optional<String> text = (Optional<String>) (Optional) Absent.INSTANCE;

    @Keep
    private void setDate(String date) {
        this.date = Optional.of(date);
    }

    @Keep
    private void setText(String text) {
        // Each setter replaces any earlier value, so the last call wins.
        this.text = Optional.of(text);
    }

    /**
     * Return review date.
     *
     * @return {@link Optional} of {@link String}
     */
    public Optional<String> getDate() {
        return date;
    }

    /**
     * Return review text.
     *
     * @return {@link Optional} of {@link String}
     */
    public Optional<String> getText() {
        return text;
    }


    @Override
    public String toString() {
        // Prints text before date, the reverse of the field order.
        return "Review{" +
                "text=" + text +
                ", date=" + date +
                '}';
    }
}
