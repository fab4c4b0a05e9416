/*
 * Geometry result for one data source, carrying optional GeoJSON data and an optional error
 * message. Both stay absent until their kept private setters are called. accept hands the result
 * to the visitor's GeometryResult overload.
 */
package com.obsatro.online.sdk.search.data.additionaldata.result;

import androidx.annotation.Keep;

import com.obsatro.online.sdk.common.geojson.GeoJsonObject;
import com.obsatro.online.sdk.common.internal.Absent;
import com.obsatro.online.sdk.common.internal.Optional;
import com.obsatro.online.sdk.search.data.additionaldata.AdditionalDataSearchResultVisitor;
import com.obsatro.online.sdk.search.data.common.additionaldata.GeometryDataSource;

public class GeometryResult extends AdditionalDataSearchResult {

    @Keep private GeometryDataSource dataSource;
    @Keep private Optional<GeoJsonObject> geometryData = (Optional<GeoJsonObject>) (Optional) Absent.INSTANCE;

    public GeometryDataSource getDataSource() { return dataSource; }
    public Optional<GeoJsonObject> getGeometryData() { return geometryData; }

    /**
     * Has the same body as the base class's private setter; because both are private, this one
     * does not override the base one, and it writes the inherited field.
     */
    @Keep
    private void setErrorMessage(String errorMessage) {
        this.errorMessage = Optional.of(errorMessage);
    }

    @Keep
    private void setGeometryData(GeoJsonObject geometryData) {
        this.geometryData = Optional.of(geometryData);
    }

    @Override public void accept(AdditionalDataSearchResultVisitor visitor) { visitor.visit(this); }
}
