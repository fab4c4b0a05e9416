package com.obsatro.online.sdk.search.data.poicategories;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * Provides information about poi category.
 */
public class PoiCategory implements Serializable {
    private static final long serialVersionUID = 4040773769401282613l;
    @Keep
    private long id;
    @Keep
    private String name;
    /**
     * Categories nest: each child is a full PoiCategory with its own children, forming a tree.
     */
    @Keep
    private List<PoiCategory> children;
    @Keep
    private List<String> synonyms;

    /**
     * Leaves every field at its default: id is 0 and the rest are null.
     */
    public PoiCategory() {
    }

    public PoiCategory(long id, String name, List<PoiCategory> children, List<String> synonyms) {
        this.id = id;
        this.name = name;
        this.children = children;
        this.synonyms = synonyms;
    }

    /**
     * Get List of children poi categories.
     *
     * @return a {@link List} consisting of {@link PoiCategory} elements
     */
    public List<PoiCategory> getChildren() {
        return children;
    }

    /**
     * Get unique id of entity.
     *
     * @return {@link Long}
     */
    public long getId() {
        return id;
    }

    /**
     * get name of poi category.
     *
     * @return {@link String}
     */
    public String getName() {
        return name;
    }

    /**
     * get list of synonyms associated to this poi category.
     *
     * @return a {@link List} consisting of {@link String} elements
     */
    public List<String> getSynonyms() {
        return synonyms;
    }

    /**
     * toString.
     *
     * @return {@link String}
     */
    @Override
    public String toString() {
        // Printing children recurses through the whole subtree, so a large tree gives a long
        // string.
        return "PoiCategory{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", children=" + children +
                ", synonyms=" + synonyms +
                '}';
    }
}
