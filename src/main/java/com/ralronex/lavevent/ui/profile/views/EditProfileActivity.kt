/*
 * Lets the user edit the profile kept in PreferenceDataHelper and keep that stored copy in step
 * with the screen. onCreate inflates the layout and binds three view-model streams, and a() then
 * fills the form from the saved user and wires the listeners. Each edit in the name, age or
 * about-me field runs afterTextChanged, which redraws the counters and turns Save on or off.
 * Removing a photo writes the adapter's list back to preferences, and w() uploads the adapter's
 * photos before closing with RESULT_OK. Results from other screens come back through
 * onActivityResult, where the request code picks a reload of stored data, an ID picture upload or
 * a photo upload.
 */
package com.ralronex.lavevent.ui.profile.views

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.Toast

import com.frendee.lavevent.R
import com.google.android.flexbox.FlexboxLayoutManager
import com.ralronex.lavevent.data.local.PreferenceDataHelper
import com.ralronex.lavevent.data.models.user.Image
import com.ralronex.lavevent.data.models.user.ResponseData
import com.obsatro.online.sdk.common.internal.B
import com.obsatro.online.sdk.common.internal.RetrofitProvider
import com.obsatro.online.sdk.common.internal.b
import com.obsatro.online.sdk.common.internal.ViewClickRouter
import com.obsatro.online.sdk.common.internal.c
import com.obsatro.online.sdk.common.internal.ViewUtils
import com.obsatro.online.sdk.common.internal.ActivityApi
import com.obsatro.online.sdk.common.internal.e
import com.obsatro.online.sdk.common.internal.e1
import com.obsatro.online.sdk.common.internal.ImageCompressor
import com.obsatro.online.sdk.common.internal.f1
import com.obsatro.online.sdk.common.internal.g1
import com.obsatro.online.sdk.common.internal.CallbackDispatcher
import com.obsatro.online.sdk.common.internal.hb0
import com.obsatro.online.sdk.common.internal.j7
import com.obsatro.online.sdk.common.internal.ItemTouchAttacher
import com.obsatro.online.sdk.common.internal.ProgressObserver
import com.obsatro.online.sdk.common.internal.m71
import com.obsatro.online.sdk.common.internal.DispatchHandler
import com.obsatro.online.sdk.common.internal.ClickRouter
import com.obsatro.online.sdk.common.internal.ImageUploadViewModel
import com.obsatro.online.sdk.common.internal.NoOpAction
import com.obsatro.online.sdk.common.internal.AddPhotoAdapter
import com.obsatro.online.sdk.common.internal.DialogUtils
import com.obsatro.online.sdk.common.internal.u10
import com.obsatro.online.sdk.common.internal.vi
import com.obsatro.online.sdk.common.internal.wd
import com.obsatro.online.sdk.common.internal.x10
import com.obsatro.online.sdk.common.internal.ApiPagingSource
import com.obsatro.online.sdk.common.internal.ApiPagingListener
import com.obsatro.online.sdk.common.internal.z0
import com.obsatro.online.sdk.common.internal.FileUtils

import java.io.File
import java.io.IOException

import kotlinx.android.synthetic.main.activity_edit_profile.*

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import androidx.core.content.ContextCompat

class EditProfileActivity : wd<ApiPagingListener, ApiPagingSource>(), ApiPagingListener,
    TextWatcher {
    /**
     * Routes through ViewUtils.setVisible, so true shows the progress view and false hides it.
     */
    override fun c(visible: Boolean) {
        ViewUtils.setVisible(progress, visible)
    }

    /**
     * Re-reads the stored user, sets idStatus to 1 and saves it back so the field and preferences
     * agree before the success dialog shows; the !! throws if no user is stored.
     */
    override fun H() {
        userData = preferenceDataHelper.getUserData()!!
        userData.idStatus = 1
        preferenceDataHelper.saveUserData(userData)
        DialogUtils.showMessageDialog(this, getString(R.string.upload_id_success), NoOpAction)
    }

    override fun b() {
        T()
    }

    /**
     * onActivityResult compares incoming request codes with these three constants; 2011 and 2034
     * are written as literals further down.
     */
    companion object {
        const val IMAGE_REQUEST = 102
        const val IC_PROFILE_DETAIL = 111
        const val EDIT_PROFILE = 1004
    }

    lateinit var addPhotoAdapter: AddPhotoAdapter
    /**
     * Starts empty and is replaced by the stored list in a() and on IC_PROFILE_DETAIL results,
     * each time before being handed to addPhotoAdapter.
     */
    var images = arrayListOf<Image>()
    lateinit var userData: ResponseData
    lateinit var preferenceDataHelper: PreferenceDataHelper
    /**
     * Created in a(); onActivityResult reads its map by request code, so a() has to run before any
     * result arrives or the lateinit access throws.
     */
    lateinit var callbackManager: vi
    /**
     * Built on first access with no locking, which relies on every access coming from the main
     * thread; onCreate is the first to touch it.
     */
    val viewModel: ImageUploadViewModel by lazy(LazyThreadSafetyMode.NONE) {
        m71.A(this, ImageUploadViewModel::class, null, null)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_profile)
        A.view.a()
        viewModel.e.observe(this, ProgressObserver(this, 2))
        viewModel.uploadSuccess.observe(this, CallbackDispatcher(this, 6))
        viewModel.messages.observe(this, DispatchHandler(this, 12))
    }

    /**
     * Every getUserData()!! in this method throws if no user has been saved yet.
     */
    override fun a() {
        callbackManager = vi()
        preferenceDataHelper = PreferenceDataHelper.getInstance(this)!!
        tvTitleToolbar.text = getString(R.string.edit_profile)
        tvCancel.setOnClickListener(ClickRouter(this, 14))
        tvSave.setOnClickListener(ViewClickRouter(this, 13))
        // The ID picture comes back under IMAGE_REQUEST and is uploaded from onActivityResult.
        tvUploadId.setOnClickListener { startActivityForResult(Intent(this, UploadIdActivity::class.java), IMAGE_REQUEST) }
        addPhotoAdapter = AddPhotoAdapter(false, u10(this))
        with(rvPhoto) {
            layoutManager = FlexboxLayoutManager(this@EditProfileActivity).apply {
                if (B != 2) {
                    B = 2
                    z0()
                }
                e1(2)
                f1(0)
                g1(1)
            }
            adapter = addPhotoAdapter
        }
        // A null list and an empty list both become a fresh empty ArrayList, so the adapter is
        // never given null.
        images = if (preferenceDataHelper.getUserData()!!.images.isNullOrEmpty())
            arrayListOf()
        else
            preferenceDataHelper.getUserData()!!.images!!
        addPhotoAdapter.setUploadImages(images)
        ItemTouchAttacher.attachToRecyclerView(rvPhoto)
        userData = preferenceDataHelper.getUserData()!!
        etName.setText(userData.name)
        // age!! throws when the stored age is null; a stored 25 shows as the text "25".
        etDOB.setText(userData.age!!.toString())
        etAboutMe.setText(userData.aboutMe)
        tvEmail.text = userData.email
        // Any value other than "M", null included, is shown as the woman label.
        etGender.setText(getString(if (userData.gender == "M") R.string.gender_man else R.string.gender_woman))
        // The length filter stops input past 20 characters, matching the 20 shown by the name
        // counter.
        etName.filters = emptyArray<InputFilter>() + hb0.b + InputFilter.LengthFilter(20)
        // The watchers are added after the setText calls above, so filling the form does not run
        // afterTextChanged; the counters are therefore set by hand below, and Save keeps its
        // layout state until the first edit.
        etName.addTextChangedListener(this)
        etDOB.addTextChangedListener(this)
        etAboutMe.addTextChangedListener(this)
        tvNameChar.text = getString(R.string.char_count, etName.text.toString().trim().length, 20)
        // Shows how many of 160 characters remain; 45 characters of text gives 115.
        tvAboutMeChar.text = getString(
            R.string.text_characters, 160
                    - etAboutMe.text.toString().length
        )

    }

    /**
     * Builds the source from an ActivityApi made by the shared Retrofit and a new
     * PreferenceDataHelper lookup; getRetrofit(this)!! throws if it returns null.
     */
    override fun i(): ApiPagingSource {
        val apiService: ActivityApi =
            RetrofitProvider.instance.getRetrofit(this)!!.create(ActivityApi::class.java)
        val preferenceDataHelper = PreferenceDataHelper.getInstance(this)!!
        return ApiPagingSource(apiService, preferenceDataHelper)
    }

    /**
     * Runs after an edit to any of the three fields and recomputes every counter and the Save
     * state, whichever field changed.
     */
    override fun afterTextChanged(s: Editable?) {
        tvNameChar.text = getString(
            R.string.char_count, (etName.text.toString().length), 20
        )

        // Leading and trailing spaces are not counted here: "  hello world  " trims to 11
        // characters, so 149 are shown as left.
        tvAboutMeChar.text = getString(
            R.string.text_characters, 160
                    - etAboutMe.text.toString().trim().length
        )

        // The minimum-length hint turns gray once about-me reaches 10 characters, spaces included,
        // and is red below that.
        textMinCharacter.setTextColor(
            if (etAboutMe.text.toString().length >= 10)
                ContextCompat.getColor(this@EditProfileActivity, R.color.gray)
            else
                ContextCompat.getColor(this@EditProfileActivity, R.color.red)
        )

        // The age only has to be non-empty here; name is checked after trimming and about-me needs
        // 10 or more trimmed characters, so "  abc  " in about-me keeps Save disabled.
        if (etName.text.toString().trim().isNotEmpty() && etDOB.text.toString().isNotEmpty() && etAboutMe.text.toString().trim().length >= 10) {
            tvSave.isEnabled = true
            ContextCompat.getColor(this@EditProfileActivity, R.color.pink).also { tvSave.setTextColor(it) }
        } else {
            tvSave.isEnabled = false
            ContextCompat.getColor(this@EditProfileActivity, R.color.gray).also { tvSave.setTextColor(it) }
        }
    }

    /** Whether the form can be sent: a name, a number for the age, and 10 or more characters about me. */
    fun isFormValid() = etName.text.toString().trim().isNotEmpty() && etDOB.text.toString().toIntOrNull() != null &&
            etAboutMe.text.toString().trim().length >= 10

    /**
     * Both callbacks are required by TextWatcher and left empty, because all the work happens in
     * afterTextChanged.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun d(message: String) {
        Toast.makeText(this@EditProfileActivity, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Removes the photo from the adapter first, then stores the adapter's remaining list on the
     * saved user, so preferences reflect exactly what the screen shows.
     */
    override fun h(imageName: String) {
        addPhotoAdapter.removeImage(imageName)
        preferenceDataHelper.saveUserData(preferenceDataHelper.getUserData()!!.apply {
            this.images = addPhotoAdapter.getUploadImages()
        })
    }

    /**
     * Uploads the adapter's current photos; the lambda given to uploadImages is the only place
     * that sets RESULT_OK with the incoming intent and finishes.
     */
    override fun w() {
        viewModel.uploadImages(this.addPhotoAdapter.getUploadImages()) {
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun J() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // hand the result to the callback registered for this request code, else to the static one
        val callback = callbackManager.a[requestCode]
        if (callback == null) {
            val staticCallback = synchronized(vi.b) {
                vi.c[requestCode]
            }
            staticCallback?.a()
        } else {
            callback.a()
        }
        // The registered callbacks run before super and before the checks below, whatever
        // resultCode is.
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is acted on; any other result code does nothing beyond the callbacks.
        when (resultCode) {
            RESULT_OK -> {
                when (requestCode) {
                    // Reloads the stored user, but only the email view is redrawn from it.
                    EDIT_PROFILE -> {
                        preferenceDataHelper.getUserData()!!.also {
                            userData = it
                        }.also {
                            tvEmail.text = userData.email
                        }
                    }
                    IC_PROFILE_DETAIL -> {
                        // Nothing changes when no user is stored or its images are null; an empty
                        // stored list still replaces the adapter's photos.
                        preferenceDataHelper.getUserData()?.let {
                            it.images?.run {
                                images = it.images!!
                                addPhotoAdapter.setUploadImages(images)
                            }
                        }

                    }
                    IMAGE_REQUEST -> {
                        val imagePath = data?.getStringExtra("extra_image_uri")
                        val imagePick = data?.getStringExtra("extra_image_path")
                        val presenter = A
                        val uri = Uri.parse(imagePath)
                        // The path extra is used when present; otherwise the path is resolved from
                        // the uri extra through FileUtils.
                        val imageFilePath: String = imagePick ?: FileUtils.getRealPathFromURI_API19(this, uri)
                        val pickedFile = File(imageFilePath)
                        var file: File? = null
                        // images larger than 100 KB are compressed before upload
                        if (pickedFile.length() > 100000L) {
                            // If compression fails, the trace is printed and the method returns,
                            // so no upload is sent for that picture.
                            try {
                                file = ImageCompressor.compress(this, imageFilePath)
                            } catch (e: IOException) {
                                e.printStackTrace()
                                return
                            }
                        } else {
                            // Files of 100000 bytes or fewer are uploaded as picked; 100001 bytes
                            // and up go through ImageCompressor.compress first.
                            file = pickedFile
                        }
                        val body = file!!.asRequestBody("jpg".toMediaTypeOrNull())
                        // The picture goes under the form field UserImage with the file's own
                        // name.
                        val part = MultipartBody.Part.createFormData("UserImage", file.name, body)
                        presenter.view.J()
                        presenter.view.c(true)
                        val currentUser = presenter.preferenceDataHelper.getUserData()!!
                        // The stored userSeqID is sent as a text/plain part, so 42 becomes the
                        // body "42"; getUserData()!! throws if no user is stored.
                        val userSeqIdBody =
                            currentUser.userSeqID.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                        // enqueue sends the request in the background, so this returns at once and
                        // the response arrives later through x10(presenter).
                        presenter.apiService.verifyId(userSeqIdBody, part).enqueue(x10(presenter))
                    }
                    // 2034 is the code started from onRequestPermissionsResult; on OK the
                    // adapter's photos are uploaded, then the lambda passes the list size and
                    // pickImageResult.jpeg from the external cache directory to uploadImageBatch.
                    2034 -> {
                        viewModel.uploadImages(this.addPhotoAdapter.getUploadImages()) {
                            viewModel.uploadImageBatch(
                                this.addPhotoAdapter.getUploadImages().size, listOf(
                                    (externalCacheDir?.path + "/" + "pickImageResult.jpeg"))
                            )
                        }
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Only code 2011 is handled, and only when the first result is PERMISSION_GRANTED does it
     * start j7.k(this) under 2034; a denial or an empty result array does nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            2011 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivityForResult(j7.k(this), 2034)
                }
                return
            }
        }
    }
}
