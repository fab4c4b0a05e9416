/*
 * Serializable pair of a locale string and a name, used as the element type of
 * Classification.names.
 */
package com.obsatro.online.sdk.search.data.common;

import java.io.Serializable;

public class ClassificationName implements Serializable {
    private static final long serialVersionUID = 988789450823697084L;
    /**
     * Both are plain Strings that no code here checks; the no-argument constructor leaves them
     * null.
     */
    public String locale;
    public String name;

    public ClassificationName() {
    }

    public ClassificationName(String locale, String name) {
        this.locale = locale;
        this.name = name;
    }

    public String getLocale() {
        return locale;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "ClassificationName{" +
                "locale='" + locale +
                ", name='" + name +
                '}';
    }
}
