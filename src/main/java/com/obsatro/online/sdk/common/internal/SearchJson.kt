package com.obsatro.online.sdk.common.internal

import com.obsatro.sdk.search.online.internal.deserializer.model.CircleGeometryGeometryJsonModel
import com.obsatro.sdk.search.online.internal.deserializer.model.PolygonGeometryGeometryJsonModel
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.modules.subclass

/** The JSON of search request bodies: the areas of a geometry search are circles or polygons. */
internal object SearchJson {
    val json = Json {
        serializersModule = SerializersModule {
            polymorphic(GeometryJsonModel::class) {
                subclass(CircleGeometryGeometryJsonModel::class)
                subclass(PolygonGeometryGeometryJsonModel::class)
            }
        }
    }
}
