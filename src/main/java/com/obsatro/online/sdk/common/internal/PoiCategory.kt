/*
 * Describes one category by id and name, with parents, children and synonyms defaulting to empty.
 */
package com.obsatro.online.sdk.common.internal

data class PoiCategory constructor(
    val id: Category2,
    val name: String,
    val parents: Set<Category2> = emptySet(),
    val children: Set<Category2> = emptySet(),
    val synonyms: List<String> = emptyList()
)
