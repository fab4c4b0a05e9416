/*
 * Checks that place search refuses blank queries. An empty query makes the job's run throw
 * IllegalArgumentException at once. A query of only spaces still runs, but it ends loading with no
 * results and fires the view model's failure event.
 */
package com.ralronex.lavevent

import com.obsatro.online.sdk.common.internal.LocationRepository
import com.obsatro.online.sdk.common.internal.LocationSearchJob
import com.obsatro.online.sdk.common.internal.SearchViewModel
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's place search (LocationSearchJob over the search library) refusing what it cannot send; FilterTest runs its searches. */
@RunWith(RobolectricTestRunner::class)
class PlaceSearchTest {

    @After
    fun tearDown() = stopApp()

    @Test
    fun emptyQueryIsRefused() {
        // Reading the lazy value starts the search server before any job runs.
        searchServer
        assertThrows(IllegalArgumentException::class.java) { LocationSearchJob(SearchViewModel(LocationRepository()), "").run() }
        var failed = false
        val viewModel = SearchViewModel(LocationRepository())
        viewModel.failureEvent.observeForever { failed = true }
        LocationSearchJob(viewModel, "   ").run()
        // Waits until loading is false: takeIf turns true into null, so awaitMain keeps pumping
        // the main looper.
        awaitMain { viewModel.loading.value?.takeIf { !it } }
        assertNull(viewModel.searchResults.value)
        assertTrue(failed)
    }
}
