package com.ralronex.lavevent

import com.obsatro.online.sdk.common.internal.LocationRepository
import com.obsatro.online.sdk.common.internal.LocationSearchJob
import com.obsatro.online.sdk.common.internal.SearchViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's place search (LocationSearchJob over the search library) against the search stand-in. */
@RunWith(RobolectricTestRunner::class)
class PlaceSearchTest {

    @After
    fun tearDown() = stopApp()

    private var failed = false

    private fun search(query: String): SearchViewModel {
        searchServer
        val viewModel = SearchViewModel(LocationRepository())
        viewModel.failureEvent.observeForever { failed = true }
        LocationSearchJob(viewModel, query).run()
        awaitMain { viewModel.loading.value?.takeIf { !it } }
        return viewModel
    }

    @Test
    fun findsPlacesByName() {
        val (places, query) = search("Blue Kettle").searchResults.value!!
        assertEquals("Blue Kettle", query)
        assertEquals(listOf("Blue Kettle Café", "Blue Kettle Café Riverside"), places.map { it.locationName })
        assertEquals("12 Market Street, Larkfield, IL 62701", places[0].subLocation)
        assertEquals(39.8017, places[0].latitude!!, 1e-6)
    }

    @Test
    fun noMatchListsNoPlace() {
        assertEquals(emptyList<Any>(), search("Zanzibar Lighthouse").searchResults.value!!.first)
        assertTrue(!failed)
    }

    @Test
    fun emptyQueryIsRefused() {
        assertThrows(IllegalArgumentException::class.java) { LocationSearchJob(SearchViewModel(LocationRepository()), "").run() }
        assertNull(search("   ").searchResults.value)
        assertTrue(failed)
    }
}
