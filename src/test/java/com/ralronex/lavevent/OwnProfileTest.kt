/*
 * Tests the profile tab's screens under Robolectric, each built for a user who was signed up or
 * added on the back end and stored in PreferenceDataHelper. Results are checked on the server
 * through server.user and names, or through ApiService2 calls. The gallery helper gives the photo
 * screens files to pick from. The laidOut, row and returnResult helpers stand in for the layout
 * passes and activity results that Robolectric does not perform by itself. The tests cover
 * settings, the profile fields, photos and their order, ID upload, password change, unblocking,
 * account deletion and logout, including a logout made while offline.
 */
package com.ralronex.lavevent

import android.content.Intent
import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.ConnectivityManager
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.obsatro.online.sdk.common.internal.AddPhotoAdapter
import com.obsatro.online.sdk.common.internal.PhotoReorderCallback
import com.obsatro.online.sdk.common.internal.ProfileFragment
import com.obsatro.online.sdk.common.internal.RetrofitProvider
import com.obsatro.online.sdk.common.internal.ActivityApi
import com.ralronex.lavevent.data.models.block.BlockUserRequest
import com.ralronex.lavevent.data.models.block.GetBlockedUsersRequest
import com.ralronex.lavevent.ui.addphotos.views.PhotosActivity
import com.ralronex.lavevent.ui.onboarding.OnBoardingActivity
import com.ralronex.lavevent.ui.home.HomeActivity
import com.ralronex.lavevent.ui.profile.block.BlockUserActivity
import com.ralronex.lavevent.ui.profile.views.ChangePasswordActivity
import com.ralronex.lavevent.ui.profile.views.EditProfileActivity
import com.ralronex.lavevent.ui.profile.views.UploadIdActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.UUID
import androidx.appcompat.widget.SwitchCompat
import com.frendee.lavevent.R
import com.obsatro.online.sdk.common.internal.ApiService2
import com.ralronex.lavevent.data.local.PreferenceDataHelper
import com.ralronex.lavevent.data.models.VerifyOtpEmailRequest
import com.ralronex.lavevent.data.models.user.EditProfileRequest
import com.ralronex.lavevent.data.models.user.LoginSignUpRequest
import com.ralronex.lavevent.ui.profile.settings.SettingsActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Own profile: the screens of the profile tab, each opened from its own Intent by a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class OwnProfileTest {

    /**
     * JUnit runs this after each test of the class.
     */
    @After
    fun tearDown() = stopApp()

    /** Signs a new user up and in through the app's ApiService2 and stores the session as log-in does. */
    private fun signedIn(email: String): PreferenceDataHelper {
        // The server property is read first so it exists before the sign-up request. The code for
        // verifyOtp is then taken from server.codeFor for the same email.
        server
        val api = GlobalContext.get().get<ApiService2>()
        val request = LoginSignUpRequest().apply { this.email = email; password = "secret1"; loginType = "Email" }
        // Sign-up, verification and log-in run in that order inside runBlocking, and only the
        // log-in response is kept.
        val user = runBlocking {
            api.signUp(request)
            api.verifyOtp(VerifyOtpEmailRequest(server.codeFor(email)!!, email))
            api.login(request).data!!.responseData!!
        }
        return PreferenceDataHelper.getInstance(RuntimeEnvironment.getApplication())!!.apply {
            saveUserData(user)
            prefsHelper.putString("BearerToken", user.token)
            // commit() writes synchronously, so the logged-in flag is stored before any screen of
            // the test is built.
            prefsHelper.preferences.edit().putBoolean("user_logged_in", true).commit()
        }
    }

    @Test
    fun settingTurnedOffIsSaved() {
        val prefs = signedIn("settings@example.com")
        val settings = Robolectric.buildActivity(SettingsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), SettingsActivity::class.java)).setup().get()
        val switch = settings.findViewById<SwitchCompat>(R.id.switchMyActivity)
        // The switch starts checked for a new user, and one click turns it off.
        assertEquals(true, switch.isChecked)
        switch.performClick()
        // The stored user is polled until notifyMyActivity is false, and only then is the server's
        // Notify_MyActivity checked.
        awaitMain { prefs.getUserData()!!.notifyMyActivity?.takeIf { !it } }
        assertEquals(false, server.user("settings@example.com")!!.get("Notify_MyActivity").asBoolean)
    }

    private val api get() = GlobalContext.get().get<ApiService2>()

    /** A user with a whole profile (name, age, story, one photo), signed in as log-in leaves one; gives the email. */
    private fun profileUser(): String {
        // A random email keeps this user apart from those of other tests. The later tests show the
        // added user is named "Alex" and has one image, "photo.png".
        val email = "${UUID.randomUUID()}@test.example"
        server.addUser(email, "secret1", true)
        val user = runBlocking { api.login(login(email, "secret1")).data!!.responseData!! }
        // The user is stored with a token, like the stored session of signedIn, but without the
        // logged-in flag.
        GlobalContext.get().get<PreferenceDataHelper>().apply { saveUserData(user); prefsHelper.putString("BearerToken", user.token) }
        return email
    }

    /**
     * Builds an email log-in request; the same shape is used for checking passwords after a
     * change.
     */
    private fun login(email: String, password: String) = LoginSignUpRequest().apply { this.email = email; this.password = password; loginType = "Email" }

    /** The device's gallery, as MediaStore lists it to the app: a small JPEG file for each name. */
    private fun gallery(vararg names: String) {
        // READ_EXTERNAL_STORAGE is granted before the files are written and the provider is
        // registered, so the photo screens can list them.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // Every named file gets the same four bytes in the app's cache directory.
        val files = names.map { File(app.cacheDir, it).apply { writeBytes(byteArrayOf(-1, -40, -1, 0)) } }
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, object : ContentProvider() {
            override fun onCreate() = true
            // Every query on the MediaStore authority returns all the files in the DATA column, in
            // the order named, whatever the uri, projection or selection.
            override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
                MatrixCursor(arrayOf(MediaStore.Images.Media.DATA)).apply { files.forEach { addRow(arrayOf(it.path)) } }
            // The other provider operations change nothing and return null or 0.
            override fun getType(uri: Uri): String? = null
            override fun insert(uri: Uri, values: ContentValues?): Uri? = null
            override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
            override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        })
    }

    /**
     * The main looper is idled first so that pending adapter updates run, and the view is then
     * laid out in a 1000 by 4000 box.
     */
    private fun <T : View> T.laidOut() = apply { shadowOf(android.os.Looper.getMainLooper()).idle(); measure(0, 0); layout(0, 0, 1000, 4000) }

    /**
     * The !! throws when no row is laid out at that adapter position.
     */
    private fun RecyclerView.row(position: Int) = laidOut().findViewHolderForAdapterPosition(position)!!.itemView

    /** Hands the result that [screen] finished with back to [caller], as the system does. */
    private fun returnResult(caller: Activity, screen: Activity) {
        // Waits until the screen has finished before reading its result.
        awaitMain { screen.isFinishing.takeIf { it } }
        // The intent comes from the caller's next start-for-result. addPhotos and
        // idImageIsUploaded only peek at it when building the screen, so it is still there to
        // read.
        shadowOf(caller).receiveResult(shadowOf(caller).nextStartedActivityForResult.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    /**
     * Names come in the order of the user's Images array on the server, so the assertions check
     * order as well as content.
     */
    private fun names(email: String) = server.user(email)!!.getAsJsonArray("Images").map { it.asJsonObject.get("ImageName").asString }

    /**
     * EditProfileActivity is built without an intent and reads the stored user.
     */
    private fun editProfile() = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()

    @Test
    fun nameAndStoryAreSaved() {
        val email = profileUser()
        val edit = editProfile()
        // Typing a new name and story, then saving, must finish the screen and store both fields
        // on the server.
        edit.type(R.id.etName, "Robin")
        edit.type(R.id.etAboutMe, "Long walks and old films.")
        edit.click(R.id.tvSave)
        awaitMain { edit.isFinishing.takeIf { it } }
        assertEquals("Robin", server.user(email)!!.get("Name").asString)
        assertEquals("Long walks and old films.", server.user(email)!!.get("AboutMe").asString)
    }

    @Test
    fun anEmptyNameIsNotSent() {
        val email = profileUser()
        val edit = editProfile()
        // A name of a single space disables Save. The click below is then ignored, so the screen
        // stays open and the server still has "Alex".
        edit.type(R.id.etName, " ")
        assertFalse(edit.findViewById<View>(R.id.tvSave).isEnabled)
        edit.click(R.id.tvSave)
        // Idling the looper lets any click handling run before isFinishing is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(edit.isFinishing)
        assertEquals("Alex", server.user(email)!!.get("Name").asString)
    }

    @Test
    fun photosAreAddedPutFirstAndDeleted() {
        val email = profileUser()
        gallery("a.jpg", "b.jpg")
        val edit = editProfile()
        val grid = edit.findViewById<RecyclerView>(R.id.rvPhoto)
        // After two gallery pictures are added, the server lists photo.png, a.jpg and b.jpg.
        addPhotos(edit, 2)
        assertEquals(listOf("photo.png", "a.jpg", "b.jpg"), names(email))
        // The second new photo is dragged to the front, then the first photo is deleted.
        PhotoReorderCallback().onMove(grid, grid.laidOut().findViewHolderForAdapterPosition(3)!!, grid.findViewHolderForAdapterPosition(1)!!)
        // After the move from position 3 to 1, the wait ends when index 1 of the grid holds b.jpg.
        awaitMain { (grid.adapter as AddPhotoAdapter).currentList.getOrNull(1)?.takeIf { it.imageName == "b.jpg" } }
        // The delete on row 3 removes photo.png; the wait for two names shows the delete reaches
        // the server before Save.
        grid.row(3).findViewById<View>(R.id.ivDelete).performClick()
        awaitMain { names(email).takeIf { it.size == 2 } }
        // Save then stores the order b.jpg, a.jpg.
        edit.click(R.id.tvSave)
        awaitMain { edit.isFinishing.takeIf { it } }
        assertEquals(listOf("b.jpg", "a.jpg"), names(email))
    }

    /** Adds the gallery's first [count] pictures through Edit profile's add-photo cell and the photos screen. */
    private fun addPhotos(edit: EditProfileActivity, count: Int) {
        // Row 2 is the add-photo cell whose ivPhoto opens PhotosActivity.
        edit.findViewById<RecyclerView>(R.id.rvPhoto).row(2).findViewById<View>(R.id.ivPhoto).performClick()
        // The started intent is only peeked at, so returnResult can still take it as the caller's
        // pending request.
        val photos = Robolectric.buildActivity(PhotosActivity::class.java, shadowOf(edit).peekNextStartedActivity()).setup().get()
        // The whole window is laid out so that the gallery list has rows before they are clicked.
        val pictures = photos.window.decorView.laidOut().findViewById<RecyclerView>(R.id.rvGallery)
        // Picks rows 0 up to count - 1, one click each, in order.
        repeat(count) { pictures.row(it).performClick() }
        photos.click(R.id.btnUpload)
        returnResult(edit, photos)
    }

    /** The ID upload also keeps a photo added on the same screen before it in the stored user. */
    @Test
    fun idImageIsUploaded() {
        val email = profileUser()
        gallery("a.jpg")
        val edit = editProfile()
        // One picture is added first; the stored user then holds two images, which the ID upload
        // must keep.
        addPhotos(edit, 1)
        val prefs = GlobalContext.get().get<PreferenceDataHelper>()
        awaitMain { prefs.getUserData()!!.images?.takeIf { it.size == 2 } }
        edit.click(R.id.tvUploadId)
        val upload = Robolectric.buildActivity(UploadIdActivity::class.java, shadowOf(edit).peekNextStartedActivity()).setup().get()
        // Row 1 of the ID screen's gallery is the picture picked.
        upload.findViewById<RecyclerView>(R.id.rvGallery).row(1).performClick()
        upload.click(R.id.tvSave)
        returnResult(edit, upload)
        // Id_status 1 has to appear both on the server and in the stored user.
        awaitMain { server.user(email)!!.get("Id_status").asInt.takeIf { it == 1 } }
        awaitMain { prefs.getUserData()!!.idStatus.takeIf { it == 1 } }
        // The stored image list after the ID upload is still photo.png and a.jpg, in that order.
        assertEquals(listOf("photo.png", "a.jpg"), prefs.getUserData()!!.images!!.map { it.imageName })
    }

    private fun changePassword(old: String): ChangePasswordActivity {
        // Old password, then the new "secret2" twice, then Save. The positive button of the latest
        // AlertDialog confirms the change.
        val screen = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()
        screen.type(R.id.etOldPassword, old)
        screen.type(R.id.etNewPassword, "secret2")
        screen.type(R.id.etRepeatPassword, "secret2")
        screen.click(R.id.tvSave)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        return screen
    }

    @Test
    fun changedPasswordLogsIn() {
        val email = profileUser()
        val screen = changePassword("secret1")
        // A successful change opens OnBoardingActivity, and "secret2" then logs the same email in.
        awaitMain { shadowOf(screen).nextStartedActivity?.takeIf { it.component?.className == OnBoardingActivity::class.java.name } }
        assertEquals(email, runBlocking { api.login(login(email, "secret2")) }.data!!.responseData!!.email)
    }

    @Test
    fun aWrongOldPasswordIsRefused() {
        val email = profileUser()
        changePassword("wrong1")
        // A wrong old password only shows the toast, and "secret1" still logs in.
        awaitMain { ShadowToast.getTextOfLatestToast()?.takeIf { it == "The old password is not correct" } }
        assertEquals(email, runBlocking { api.login(login(email, "secret1")) }.data!!.responseData!!.email)
    }

    @Test
    fun blockedUserIsUnblocked() {
        // The other account is made with login set to false, and profileUser then stores the user
        // who blocks.
        val other = account(login = false)
        profileUser()
        val block = BlockUserRequest().apply { blockUserID = other.userSeqID }
        // The block is sent synchronously through execute(), so it is on the server before
        // BlockUserActivity loads.
        RetrofitProvider.instance.getRetrofit(RuntimeEnvironment.getApplication())!!.create(ActivityApi::class.java).blockUser(block).execute()
        val screen = Robolectric.buildActivity(BlockUserActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        // Exactly one blocked user is listed, and tapping tvUnblock must empty both the screen's
        // list and the server's blocked list.
        awaitMain { list.adapter?.takeIf { it.itemCount == 1 } }
        list.row(0).findViewById<View>(R.id.tvUnblock).performClick()
        awaitMain { list.adapter?.takeIf { it.itemCount == 0 } }
        assertEquals(0, runBlocking { api.getBlockedUsers(GetBlockedUsersRequest("")) }.data!!.users.size)
    }

    /** The profile tab, as HomeActivity shows it, in a plain activity. */
    private fun profileTab(): Fragment {
        // A plain FragmentActivity holds ProfileFragment. commitNow attaches it at once, so
        // requireView works on return.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        return ProfileFragment().also { host.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
    }

    /** Confirms the tab's dialog for [row] and waits for sign-in to open. */
    private fun confirmAndLeave(tab: Fragment, row: Int) {
        // The tab's profile load stores the user again when it ends: it ends first, as a person would wait for it.
        awaitMain { tab.requireView().findViewById<TextView>(R.id.tvUserName).text.takeIf { it.isNotEmpty() } }
        // The row opens an AlertDialog whose positive button confirms. Success is
        // OnBoardingActivity being started and no user being stored afterwards.
        tab.requireView().findViewById<View>(row).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        awaitMain { shadowOf(tab.requireActivity()).nextStartedActivity?.takeIf { it.component?.className == OnBoardingActivity::class.java.name } }
        assertNull(GlobalContext.get().get<PreferenceDataHelper>().getUserData())
    }

    @Test
    fun aProfileWithoutPhotosLoads() {
        // The profile is edited with a name and age but no photo is uploaded, and the tab still
        // has to show a name.
        account()
        runBlocking { api.editProfile(EditProfileRequest().apply { name = "Bea"; age = 30 }) }
        val tab = profileTab()
        awaitMain { tab.requireView().findViewById<TextView>(R.id.tvUserName).text.takeIf { it.isNotEmpty() } }
    }

    @Test
    fun deletedAccountIsGone() {
        // After deletion is confirmed, the server no longer knows the email.
        val email = profileUser()
        confirmAndLeave(profileTab(), R.id.containerDelete)
        assertNull(server.user(email))
    }

    @Test
    fun loggingOutEndsTheSession() {
        profileUser()
        // The token is read before logging out, because logout clears the stored session.
        val token = GlobalContext.get().get<PreferenceDataHelper>().prefsHelper.getString("BearerToken", null)
        val tab = profileTab()
        // Waits for the profile load to show "Alex" so the logout is not overtaken by it.
        awaitMain { tab.requireView().findViewById<TextView>(R.id.tvUserName).text.takeIf { it.startsWith("Alex") } }
        confirmAndLeave(tab, R.id.labelLogout)
        // A direct request with the old token has to get 401, so logout ends the session on the
        // server and not only on the device.
        val connection = java.net.URL(server.baseUrl() + "Profile/GetMyProfile").openConnection() as java.net.HttpURLConnection
        connection.setRequestProperty("Authorization", "Bearer $token")
        assertEquals(401, connection.responseCode)
    }

    @Test
    fun aLogoutMadeOfflineIsToldAtTheNextLogIn() {
        val email = profileUser()
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetworkInfo
        // No active network during logout, and the previous network is restored right after.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        confirmAndLeave(profileTab(), R.id.labelLogout)
        shadowOf(connectivity).setActiveNetworkInfo(network)
        // The offline logout leaves a logout record in PreferenceDataHelper.
        assertNotNull(GlobalContext.get().get<PreferenceDataHelper>().getUserLogout())
        // The next log-in first tells the back end that this device left that user.
        val signIn = openSignIn()
        signIn.type(R.id.etEmail, email)
        signIn.type(R.id.etPassword, "secret1")
        // Logging in with the same email and password must open HomeActivity and clear that logout
        // record.
        signIn.click(R.id.btnLogin)
        assertEquals(HomeActivity::class.java.name, awaitMain { shadowOf(signIn).nextStartedActivity }.component!!.className)
        assertNull(GlobalContext.get().get<PreferenceDataHelper>().getUserLogout())
    }
}
