package com.ralronex.lavevent

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.frendee.lavevent.R
import com.obsatro.online.sdk.common.internal.ApiService2
import com.obsatro.online.sdk.common.internal.SelectCategoryDialog
import com.ralronex.lavevent.data.local.PreferenceDataHelper
import com.ralronex.lavevent.data.models.LocationData
import com.ralronex.lavevent.data.models.activity.ActivityResponseData
import com.ralronex.lavevent.data.models.activity.MatchRequest
import com.ralronex.lavevent.data.models.matches.MatchesResponseData
import com.ralronex.lavevent.data.models.user.ResponseData
import com.ralronex.lavevent.ui.activity_detail.views.ActivityDetailActivity
import com.ralronex.lavevent.ui.add_activity.views.AddActivity
import com.ralronex.lavevent.ui.add_activity.views.MyActivityDetails
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Activities against the stand-in: the create form. */
@RunWith(RobolectricTestRunner::class)
class ActivitiesTest {

    @After
    fun tearDown() = stopApp()

    private val prefs get() = GlobalContext.get().get<PreferenceDataHelper>()

    /** Explore's add button: AddActivity by its intent, the form filled as a user would. */
    private fun openForm(name: String): AddActivity {
        val form = Robolectric.buildActivity(AddActivity::class.java, Intent(RuntimeEnvironment.getApplication(), AddActivity::class.java)).setup().get()
        form.click(R.id.slCategory)
        val list = awaitMain { (form.supportFragmentManager.findFragmentByTag("SelectCategoryDialog") as? SelectCategoryDialog)?.view?.findViewById<RecyclerView>(R.id.rvCategory)?.takeIf { it.adapter != null } }
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.getChildAt(0).performClick()
        form.type(R.id.etActivityName, name)
        form.type(R.id.etDescription, "An afternoon out")
        form.click(R.id.tvLocation)
        val place = LocationData().apply { locationName = "Park"; subLocation = "1 Park Road"; latitude = 51.5; longitude = -0.1 }
        shadowOf(form).receiveResult(shadowOf(form).nextStartedActivity, Activity.RESULT_OK, Intent().putExtra("location_extra", place))
        for ((id, day) in listOf(R.id.tvStartDate to 1, R.id.tvEndDate to 2)) {
            form.click(id)
            (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2030, 0, day) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            (ShadowDialog.getLatestDialog() as TimePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        for (id in listOf(R.id.tvBudgetLow, R.id.tvIPay, R.id.tvMale)) form.click(id)
        form.type(R.id.etAgeMin, "18")
        form.type(R.id.etAgeMax, "40")
        return form
    }

    @Test
    fun aFormWithoutItsNameIsNotSent() {
        account()
        val form = openForm(" ")
        form.click(R.id.btnAddActivity)
        awaitDialog(form.getString(R.string.err_activity_name))
        assertEquals(null, prefs.getActivityData())
    }
}
