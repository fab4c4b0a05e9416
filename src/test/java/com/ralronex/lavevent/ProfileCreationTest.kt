/*
 * Drives profile creation under Robolectric, starting from a fresh logged-in account. The account
 * goes through SplashActivity, whose started intent opens ProfileActivity, and the test then fills
 * the four ViewPager pages in order. The page helpers wait on the main looper for Next to be
 * enabled, and then for the pager to reach the expected page, before going on. Photos are taken by
 * answering the camera intent with a file that the test writes itself. The last checks read the
 * user record stored on the test server, so the typed values must match what the server received.
 */
package com.ralronex.lavevent

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.frendee.lavevent.R
import com.obsatro.online.sdk.common.internal.ImageAdapter
import com.ralronex.lavevent.ui.profile.create.ProfileActivity
import com.ralronex.lavevent.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Profile creation after sign-up: name and age, photos, gender, about me, then Home. */
@RunWith(RobolectricTestRunner::class)
class ProfileCreationTest {

    @After
    fun tearDown() = stopApp()

    /** A new account, started as the launcher starts a signed-up user whose profile is not whole. */
    private fun open(): ProfileActivity {
        account()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val intent = awaitMain { shadowOf(splash).nextStartedActivity }
        // Built with the splash screen's started intent, so the activity gets the extras that a
        // launch would give it.
        return Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()
    }

    private fun ProfileActivity.awaitPage(page: Int) =
        awaitMain { findViewById<ViewPager>(R.id.profileViewPager).currentItem.takeIf { it == page } }

    private fun ProfileActivity.next(page: Int) {
        // Waits for Next to be enabled before clicking, then waits for the pager to show the given
        // page.
        awaitMain { findViewById<View>(R.id.llNext).takeIf { it.isEnabled } }
        click(R.id.llNext)
        awaitPage(page)
    }

    /** Takes a picture with the camera tile: the camera writes the file that it was handed, the page uploads it. */
    private fun ProfileActivity.takePhoto(count: Int) {
        val grid = findViewById<RecyclerView>(R.id.rvPhoto)
        awaitMain { grid.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        // This record's intent is the one answered below through receiveResult.
        val started = shadowOf(this).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(this).nextStartedActivity.action)
        // Any 2000 bytes serve as the picture; toByte wraps 128 to -128 and so on.
        File(externalCacheDir, "pickImageResult.jpeg").writeBytes(ByteArray(2000) { it.toByte() })
        // The result carries no data, so the photo reaches the page only through the file written
        // above.
        shadowOf(this).receiveResult(started.intent, Activity.RESULT_OK, null)
        // The camera tile's placeholder and the photos uploaded so far.
        awaitMain { (grid.adapter as ImageAdapter).currentList.takeIf { it.size == count + 1 } }
    }

    @Test
    fun theFourPagesMakeAWholeProfileAndOpenHome() {
        val profile = open()
        // The account's email is random, so it is read from the saved login and later used to find
        // the server's record.
        val email = profile.viewModel.prefs.getUserData()!!.email!!
        profile.type(R.id.etName, "Robin")
        profile.type(R.id.etDOB, "25")
        profile.next(1)
        shadowOf(profile.application).grantPermissions(Manifest.permission.CAMERA)
        profile.takePhoto(1)
        profile.takePhoto(2)
        profile.next(2)
        profile.click(R.id.llMale)
        profile.next(3)
        profile.type(R.id.etYourStory, "short")
        // Five characters are too few: Next stays disabled and the minimum-length hint turns red.
        assertFalse(profile.findViewById<View>(R.id.llNext).isEnabled)
        assertEquals(profile.getColor(R.color.red), profile.findViewById<TextView>(R.id.textMinCharacter).currentTextColor)
        profile.type(R.id.etYourStory, "I like long walks and board games.")
        // Clicked directly rather than through next, because the last page starts Home instead of
        // turning to another page.
        profile.click(R.id.llNext)
        val home = awaitMain { shadowOf(profile).nextStartedActivity }
        assertEquals("com.ralronex.lavevent.ui.home.HomeActivity", home.component?.className)
        assertTrue(home.getBooleanExtra("argNotification", false))
        val user = server.user(email)!!
        assertEquals("Robin", user.get("Name").asString)
        assertEquals(25, user.get("Age").asInt)
        assertEquals("M", user.get("Gender").asString)
        assertEquals("I like long walks and board games.", user.get("AboutMe").asString)
        // Two images, one for each takePhoto call.
        assertEquals(2, user.getAsJsonArray("Images").size())
    }

    @Test
    fun anAgeUnder18CannotGoOn() {
        val profile = open()
        profile.type(R.id.etName, "Robin")
        profile.type(R.id.etDOB, "17")
        // Idling the looper lets the age check run; an age of 17 leaves Next disabled.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(profile.findViewById<View>(R.id.llNext).isEnabled)
    }
}
