/*
 * Serializable pair of a code string and an array of ClassificationName entries.
 */
package com.obsatro.online.sdk.search.data.common;

import java.io.Serializable;
import java.util.Arrays;

public class Classification implements Serializable {
    private static final long serialVersionUID = -7126132872160991423L;
    public String code;
    public ClassificationName[] names;

    public Classification() {
    }

    public Classification(String code, ClassificationName[] names) {
        this.code = code;
        this.names = names;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns the stored array itself, so a caller that changes its elements also changes this
     * object; the result may be null.
     */
    public ClassificationName[] getNames() {
        return names;
    }

    @Override
    public String toString() {
        return "Classification{" +
                "code='" + code +
                ", names=" + Arrays.toString(names) +
                '}';
    }
}
