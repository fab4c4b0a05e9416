/*
 * Carries the metadata of one search response as public fields, filled either by direct assignment
 * or all at once through the eight-argument constructor. Each getter returns its field unchanged,
 * and toString joins all eight into one line for logging. Nothing is checked or derived, so any
 * relation between offset, numResults and totalResults is up to whoever fills the object.
 */
package com.obsatro.online.sdk.search.data.common;

import com.obsatro.online.sdk.common.location.LatLng;

import java.io.Serializable;

/**
 * Holds metadata returned in each response from search server.
 */
public class Summary implements Serializable {
    /**
     * Fixed stream version id; changing it makes earlier serialized Summary objects fail to
     * deserialize.
     */
    private static final long serialVersionUID = 3528070428637183694L;
    public String query;
    public String queryType;
    public int queryTime;
    public int numResults;
    public int offset;
    public int totalResults;
    public int fuzzyLevel;
    /**
     * Printed by toString through LatLng's own string form, or as null when unset.
     */
    public LatLng geoBias;

    public int getFuzzyLevel() {
        return fuzzyLevel;
    }

    public LatLng getGeoBias() {
        return geoBias;
    }

    public int getNumResults() {
        return numResults;
    }

    public int getOffset() {
        return offset;
    }

    public String getQuery() {
        return query;
    }

    public int getQueryTime() {
        return queryTime;
    }

    public String getQueryType() {
        return queryType;
    }

    public int getTotalResults() {
        return totalResults;
    }

    @Override
    public String toString() {
        return "Summary{" +
                "query='" + query + '\'' +
                ", queryType='" + queryType + '\'' +
                ", queryTime=" + queryTime +
                ", numResults=" + numResults +
                ", offset=" + offset +
                ", totalResults=" + totalResults +
                ", fuzzyLevel=" + fuzzyLevel +
                ", geoBias=" + geoBias +
                '}';
    }

    /**
     * Leaves the strings and geoBias null and every count at 0 until the public fields are
     * assigned.
     */
    public Summary() {
    }

    public Summary(final String query, final String queryType, final int queryTime,
                   final int numResults, final int offset, final int totalResults, final int fuzzyLevel, final LatLng geoBias) {
        this.query = query;
        this.queryType = queryType;
        this.queryTime = queryTime;
        this.numResults = numResults;
        this.offset = offset;
        this.totalResults = totalResults;
        this.fuzzyLevel = fuzzyLevel;
        this.geoBias = geoBias;
    }
}
