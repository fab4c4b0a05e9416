/*
 * Holds a photo identifier that starts absent and becomes present only when the private setId
 * runs. @Keep stops code shrinking from stripping that setter.
 */
package com.obsatro.online.sdk.search.data.poidetails;

import androidx.annotation.Keep;

import com.obsatro.online.sdk.common.internal.Absent;
import com.obsatro.online.sdk.common.internal.Optional;

import java.io.Serializable;

public class Photo implements Serializable {
    private static final long serialVersionUID = 1724747116923362299l;
    /**
     * Starts as the shared absent instance, cast through the raw Optional type to fit the String
     * parameter.
     */
    private Optional<String> id = (Optional<String>) (Optional) Absent.INSTANCE;


    @Keep
    private void setId(String id) {
        this.id = Optional.of(id);
    }

    /**
     * Get photo id.
     *
     * @return photo id
     */
    public Optional<String> getId() {
        return id;
    }

    /**
     * toString.
     *
     * @return string
     */
    @Override
    public String toString() {
        return String.format("Photo{" +
                "id=%s}", id);
    }
}
