package com.obsatro.online.sdk.search.data.poidetails;

import androidx.annotation.Keep;

import com.obsatro.online.sdk.common.internal.Absent;
import com.obsatro.online.sdk.common.internal.Optional;

import java.io.Serializable;

/**
 * Provides all social media information.
 */
public class Media implements Serializable {

    private static final long serialVersionUID = -2125738642394514305l;
    /**
     * Both fields start as Absent.INSTANCE, so an unset value is still an Optional, not null. The
     * cast through raw Optional adapts the shared instance to String.
     */
    private Optional<String> name = (Optional<String>) (Optional) Absent.INSTANCE;
    private Optional<String> url = (Optional<String>) (Optional) Absent.INSTANCE;


    @Keep
    private void setName(String name) {
        this.name = Optional.of(name);
    }

    @Keep
    private void setUrl(String url) {
        this.url = Optional.of(url);
    }

    /**
     * return social media name.
     *
     * @return {@link Optional} of {@link String}
     */
    public Optional<String> getName() {
        return name;
    }

    /**
     * Return social media url.
     *
     * @return {@link Optional} of {@link String}
     */
    public Optional<String> getUrl() {
        return url;
    }


    @Override
    public String toString() {
        return "Media{" +
                "name=" + name +
                ", url=" + url +
                '}';
    }
}
