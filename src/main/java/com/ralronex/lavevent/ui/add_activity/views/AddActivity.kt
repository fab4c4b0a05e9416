/*
 * Collects an activity's category, text, place, times, budget, payment and gender into the fields
 * below. validateFields checks them and buildRequest turns them into an ActivityFormData. Each
 * choice lives both in a styled option view and in a field, and only the fields are read when
 * building. In edit mode, bindActivity fills the same fields from the passed activity. The view
 * model's resultLiveData decides how the screen closes, and the location comes back through
 * onActivityResult.
 */
package com.ralronex.lavevent.ui.add_activity.views

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.frendee.lavevent.R
import com.obsatro.online.sdk.common.internal.ActivityFormData
import com.obsatro.online.sdk.common.internal.AddActivityClickListener
import com.obsatro.online.sdk.common.internal.DialogUtils
import com.obsatro.online.sdk.common.internal.HelpCategory
import com.obsatro.online.sdk.common.internal.RewardsViewModel
import com.obsatro.online.sdk.common.internal.SelectCategoryDialog
import com.obsatro.online.sdk.common.internal.FormRestoreRunnable
import com.obsatro.online.sdk.common.internal.ViewClickHandler
import com.obsatro.online.sdk.common.internal.ViewClickRouter
import com.obsatro.online.sdk.common.internal.l3
import com.obsatro.online.sdk.common.internal.ClickRouter
import com.obsatro.online.sdk.common.internal.setVisible
import com.obsatro.online.sdk.common.internal.ClickDispatcher2
import com.obsatro.online.sdk.common.internal.BaseViewModelActivity
import com.ralronex.lavevent.data.local.PreferenceDataHelper
import com.ralronex.lavevent.data.models.LocationData
import com.ralronex.lavevent.data.models.activity.ActivityResponseData
import com.ralronex.lavevent.ui.custom.TypefaceTextView
import kotlinx.android.synthetic.main.activity_add_activity.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The form that creates an activity (Activity/CreateActivity), or edits the one passed in the
 * "activity" extra (Activity/EditActivity). Home (request code 1001) and MyActivityDetails (1001)
 * get RESULT_OK once the back end has saved it; the saved activity is then in the preferences.
 */
class AddActivity : BaseViewModelActivity() {

    /**
     * Koin supplies the view model; its loading, message and result streams are observed in
     * onCreate.
     */
    val viewModel: RewardsViewModel by viewModel()

    val preferenceHelper: PreferenceDataHelper by lazy(LazyThreadSafetyMode.NONE) {
        PreferenceDataHelper.getInstance(this)!!
    }

    /**
     * Non-null only when the screen is opened with an "activity" extra, which switches the form
     * into edit mode.
     */
    var activityData: ActivityResponseData? = null

    /** 0 men, 1 women, 2 both; -1 until one is picked. */
    var selectedGender = -1

    /** 0 the host pays, 1 the seeker pays, 2 split; -1 until one is picked. */
    var paymentIndex = -1

    private var category: HelpCategory? = null
    private var location: LocationData? = null
    /**
     * One of "S", "M" or "L" once a budget is set; empty means none chosen.
     */
    private var budgetCode = ""
    /**
     * Both times hold DATE_FORMAT text and stay empty until picked or restored.
     */
    private var startDateTime = ""
    private var endDateTime = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_activity)
        // The as? cast gives null for a missing or differently typed extra, so the form then
        // creates a new activity.
        activityData = intent.getSerializableExtra("activity") as? ActivityResponseData

        ivBack.setOnClickListener(AddActivityClickListener(this, 0))
        slCategory.setOnClickListener { showCategories() }
        tvLocation.setOnClickListener(l3(this, 0))
        tvStartDate.setOnClickListener { pickDateTime { startDateTime = it; tvStartDate.text = it } }
        tvEndDate.setOnClickListener { pickDateTime { endDateTime = it; tvEndDate.text = it } }
        tvBudgetLow.setOnClickListener { selectBudget("S") }
        tvBudgetMedium.setOnClickListener { selectBudget("M") }
        tvBudgetHigh.setOnClickListener { selectBudget("L") }
        tvIPay.setOnClickListener(AddActivityClickListener(this, 1))
        // Seeker pays: index 1, with the other two payment options unstyled so that only one looks
        // picked.
        tvSeekerPay.setOnClickListener {
            paymentIndex = 1
            selectOption(tvSeekerPay)
            unselectOption(tvIPay)
            unselectOption(tvSplit)
        }
        tvSplit.setOnClickListener(l3(this, 1))
        tvMale.setOnClickListener(ViewClickHandler(this, 1))
        tvFemale.setOnClickListener(ClickRouter(this, 2))
        tvBothGender.setOnClickListener(ViewClickRouter(this, 1))
        btnAddActivity.setOnClickListener(ClickDispatcher2(this, 1))

        observeLiveData(viewModel.loading) { progress.setVisible(it) }
        observeViewModelMessages(viewModel)
        // The value from resultLiveData decides in onSaved whether a message dialog comes before
        // closing.
        observeLiveData(viewModel.resultLiveData) { onSaved(it) }

        // The form is restored only after every listener above has been set.
        activityData?.let { bindActivity(it) }
    }

    /** The stored activity in the form; gender and payment are clicked as a user would. */
    private fun bindActivity(data: ActivityResponseData) {
        tvTitle.setText(R.string.edit_activity)
        btnAddActivity.setText(R.string.save)
        // Matches the stored name against categoryNames. A name with no entry leaves category
        // null, and validateFields then asks for a category.
        HelpCategory.values().firstOrNull { categoryNames[it] == data.categoryName }?.let { showCategory(it) }
        etActivityName.setText(data.activityName)
        etDescription.setText(data.desc)
        location = LocationData().apply {
            locationName = data.locationName
            subLocation = data.locationAddress
            latitude = data.lat?.toDoubleOrNull()
            longitude = data.long?.toDoubleOrNull()
        }
        tvLocation.text = data.locationName
        startDateTime = data.startDateTime ?: ""
        tvStartDate.text = startDateTime
        endDateTime = data.endDateTime ?: ""
        tvEndDate.text = endDateTime
        // selectBudget stores the code as given and styles the matching option.
        data.budgetCode?.let { selectBudget(it) }
        etAgeMin.setText(data.ageLimitMin?.toString() ?: "")
        etAgeMax.setText(data.ageLimitMax?.toString() ?: "")
        // post runs the restore later on the main thread, after onCreate has returned.
        tvMale.post(FormRestoreRunnable(4, data, this))
    }

    private fun showCategories() {
        val dialog = SelectCategoryDialog { showCategory(it.event) }
        val arguments = Bundle()
        // The dialog gets the current category's ordinal, or -1 when none is picked.
        arguments.putInt("categoryId", category?.ordinal ?: -1)
        dialog.arguments = arguments
        dialog.prepare()
        dialog.show(supportFragmentManager, SelectCategoryDialog::class.java.simpleName)
    }

    /** The picked category; its reward is what the created activity's notice adds up. */
    private fun showCategory(type: HelpCategory) {
        category = type
        ivCategory.setImageResource(type.icon)
        ivCategory.setBackgroundResource(type.background)
        tvCategoryName.setText(type.header)
        // For a category whose state is 5, the formatted argument is "+5".
        viewModel.messageEvent.value = getString(R.string.frnd_value, "+${type.state}")
    }

    private fun selectBudget(code: String) {
        budgetCode = code
        // Only the option whose code matches is styled as picked; the other two are reset.
        for ((view, viewCode) in listOf(tvBudgetLow to "S", tvBudgetMedium to "M", tvBudgetHigh to "L")) {
            if (viewCode == code) selectOption(view) else unselectOption(view)
        }
    }

    /** A date, then a time, as the back end keeps them. */
    private fun pickDateTime(onPicked: (String) -> Unit) {
        // The dialogs open on the current date and time, and this same Calendar then receives the
        // picked values.
        val calendar = Calendar.getInstance()
        DatePickerDialog(this, { _, year, month, day ->
            TimePickerDialog(this, { _, hour, minute ->
                calendar.set(year, month, day, hour, minute, 0)
                calendar.set(Calendar.MILLISECOND, 0)
                // Locale.US keeps the digits ASCII whatever the device's language.
                onPicked(SimpleDateFormat(DATE_FORMAT, Locale.US).format(calendar.time))
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show()
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    /** Styles an option as the one picked. */
    fun selectOption(view: TypefaceTextView) {
        view.isSelected = true
        view.setBackgroundResource(R.drawable.bg_rounded_corner_4dp_pink)
        view.setTextColor(ContextCompat.getColor(this, R.color.white))
    }

    /** Styles an option as not picked. */
    fun unselectOption(view: TypefaceTextView) {
        view.isSelected = false
        view.setBackgroundResource(R.drawable.bg_rounded_corner_4dp_light_gray)
        view.setTextColor(ContextCompat.getColor(this, R.color.black_01))
    }

    /** Each field the back end needs, in the form's order; the first one missing is shown. */
    fun validateFields(): Boolean {
        // Blank or non-numeric age text becomes null here and then fails the age rule below.
        val ageMin = etAgeMin.text.toString().toIntOrNull()
        val ageMax = etAgeMax.text.toString().toIntOrNull()
        val error = when {
            category == null -> R.string.err_select_category
            etActivityName.text.toString().isBlank() -> R.string.err_activity_name
            etDescription.text.toString().isBlank() -> R.string.err_activity_description
            location == null -> R.string.err_activity_location
            startDateTime.isEmpty() -> R.string.err_start_date
            // Plain string comparison works because DATE_FORMAT is fixed width and runs from year
            // down to millisecond. A 10:05 end after a 09:30 start on the same day passes, and an
            // end equal to the start fails.
            endDateTime.isEmpty() || endDateTime <= startDateTime -> R.string.err_end_date
            budgetCode.isEmpty() -> R.string.err_budget
            paymentIndex < 0 -> R.string.err_payment
            selectedGender < 0 -> R.string.err_gender
            // Ages 18 to 18 pass. A minimum of 17 fails, and so does a minimum of 30 with a
            // maximum of 25.
            ageMin == null || ageMax == null || ageMin < 18 || ageMax < ageMin -> R.string.err_age_limit
            else -> return true
        }
        // Only the message of the first failing rule is shown, since the when stops at its first
        // true branch.
        DialogUtils.showErrorDialog(this, getString(error), null)
        return false
    }

    /**
     * Call this only after validateFields returns true. Before that, category!!, the list indexes
     * and toInt throw on the unset defaults. For example, paymentIndex 2 gives "Split" and
     * selectedGender 0 gives "M".
     */
    fun buildRequest(): ActivityFormData = ActivityFormData(
        categoryNames.getValue(category!!),
        etActivityName.text.toString().trim(),
        etDescription.text.toString().trim(),
        location,
        startDateTime,
        endDateTime,
        budgetCode,
        listOf("Host", "Seeker", "Split")[paymentIndex],
        listOf("M", "F", "B")[selectedGender],
        etAgeMin.text.toString().toInt(),
        etAgeMax.text.toString().toInt()
    )

    /** A new activity shows its reward first; an edit closes at once. */
    private fun onSaved(message: String?) {
        // setResult comes just before finish in both branches, so the caller gets RESULT_OK only
        // as this screen closes.
        if (message == null) {
            setResult(RESULT_OK)
            finish()
        } else {
            DialogUtils.showMessageDialog(this, message) {
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful 1003 result carrying a LocationData under "location_extra" replaces
        // the location; a cancel keeps the previous one.
        if (requestCode == 1003 && resultCode == RESULT_OK) {
            (data?.getSerializableExtra("location_extra") as? LocationData)?.let {
                location = it
                tvLocation.text = it.locationName
            }
        }
    }

    companion object {
        /**
         * Fixed width with zero padding, so string order equals time order, which validateFields
         * relies on.
         */
        const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS"

        /** The names the back end and the detail screens know each category by. */
        val categoryNames = mapOf(
            HelpCategory.GO_OUT to "Food",
            HelpCategory.EVENT to "Entertainment",
            HelpCategory.SHOPPING to "Shop",
            HelpCategory.SPORT to "Exercise",
            HelpCategory.TRAVEL to "Travel"
        )
    }
}
