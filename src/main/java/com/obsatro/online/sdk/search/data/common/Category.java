/*
 * Serializable wrapper for a single numeric category id. The no-argument constructor leaves id at
 * 0, so 0 can mean either unset or a real id.
 */
package com.obsatro.online.sdk.search.data.common;

import java.io.Serializable;

public class Category implements Serializable {
    private static final long serialVersionUID = -6795017334937525476L;
    public long id;

    public Category() {
    }

    public Category(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    @Override
    public String toString() {
        return "Category{" +
                "id=" + id +
                '}';
    }
}
