/*
 * Checks the wallet screens against the test REST server, with each activity built directly while
 * a logged-in account is stored. Every call to account() replaces the stored login, so the order
 * of calls decides who acts. inviteCode leaves account A logged in, and a following account()
 * makes a second user who then redeems A's code. Lists are waited for by item count, then measured
 * and laid out so that their rows exist as child views to read and click.
 */
package com.ralronex.lavevent

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.frendee.lavevent.R
import com.obsatro.online.sdk.common.internal.ApiService2
import com.ralronex.lavevent.data.local.PreferenceDataHelper
import com.ralronex.lavevent.data.models.user.LoginSignUpRequest
import com.ralronex.lavevent.data.models.user.ResponseData
import com.ralronex.lavevent.ui.profile.wallet.faq.FrndFAQActivity
import com.ralronex.lavevent.ui.profile.wallet.referral.ReferralActivity
import com.ralronex.lavevent.ui.profile.wallet.history.WalletHistoryActivity
import com.ralronex.lavevent.data.models.RedeemCodeRequest
import com.obsatro.online.sdk.common.internal.ReferralSuccessFragment
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertTrue
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.UUID
import android.content.ClipboardManager
import android.content.Intent
import com.ralronex.lavevent.ui.invite.InviteFriendsActivity
import com.ralronex.lavevent.ui.profile.wallet.WalletActivity
import org.robolectric.Shadows.shadowOf

/** The wallet against the stand-in: balance, FAQ, history, redeeming and sharing an invite code. */
@RunWith(RobolectricTestRunner::class)
class WalletTest {

    @After
    fun tearDown() = stopApp()

    @Test
    fun faqListsTheBackEndsEntries() {
        account()
        val faq = Robolectric.buildActivity(FrndFAQActivity::class.java).setup().get()
        val list = faq.findViewById<RecyclerView>(R.id.rcFAQ)
        // Waits for the four entries that the server returns.
        awaitMain { list.adapter?.takeIf { it.itemCount == 4 } }
        // Without a measure and layout pass, the RecyclerView has no child views and getChildAt(0)
        // would give null.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        val row = list.getChildAt(0)
        assertEquals("What is FRND?", row.findViewById<TextView>(R.id.textTitle).text.toString())
        row.performClick()
        // Clicking a row makes its content container visible.
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.expandableContainer).visibility)
    }

    /** Account A's invite code, read as A through the app's API. */
    private fun inviteCode(): String = runBlocking {
        val a = account()
        // A's userSeqID selects whose invite code is read.
        GlobalContext.get().get<ApiService2>().getInviteCode(a.userSeqID!!).data.responseData.inviteCode
    }

    private fun redeem(code: String): ReferralActivity {
        val referral = Robolectric.buildActivity(ReferralActivity::class.java).setup().get()
        // awaitMain waits until the code field is found, then the code is typed into it.
        awaitMain { referral.findViewById<TextView>(R.id.editCode) }.text = code
        referral.findViewById<View>(R.id.btnRedeem).performClick()
        return referral
    }

    @Test
    fun redeemingAFriendsCodeShowsTheCredit() {
        val code = inviteCode()
        // A second account replaces the stored login, so the user who redeems is not the code's
        // owner.
        account()
        val referral = redeem(code)
        // Success shows as a ReferralSuccessFragment in the container, and its description names
        // the redeemed code.
        val success = awaitMain { referral.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? ReferralSuccessFragment }
        assertTrue(success.requireView().findViewById<TextView>(R.id.textDescription).text.contains(code))
        val history = Robolectric.buildActivity(WalletHistoryActivity::class.java).setup().get()
        // The balance is read from the API as the current user and formatted with no decimals, so
        // 150.0 becomes 150 inside the frnd_value string.
        val balance = runBlocking { GlobalContext.get().get<ApiService2>().checkBalance("").data.responseData.balance }
        awaitMain { history.findViewById<TextView>(R.id.textBalanceAmount).text.toString().takeIf { it == history.getString(R.string.frnd_value, "%.0f".format(balance)) } }
        val list = history.findViewById<RecyclerView>(R.id.rcHistory)
        awaitMain { list.adapter!!.takeIf { it.itemCount > 0 } }
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        // The first row names the redeemed code.
        assertEquals("Invite code $code redeemed", list.getChildAt(0).findViewById<TextView>(R.id.textTitle).text.toString())
    }

    @Test
    fun historyLoadsTheNextPageAtTheEnd() {
        // A is created without storing its login; the login is saved by hand just below, so that
        // A's invite code can be fetched with an empty argument.
        val a = account(login = false)
        val code = runBlocking {
            GlobalContext.get().get<PreferenceDataHelper>().saveUserData(a)
            GlobalContext.get().get<PreferenceDataHelper>().prefsHelper.putString("BearerToken", a.token)
            GlobalContext.get().get<ApiService2>().getInviteCode("").data.responseData.inviteCode
        }
        // Ten new accounts each log in, replacing A, and redeem A's code, which gives A ten invite
        // credits.
        repeat(10) { runBlocking { account(); GlobalContext.get().get<ApiService2>().redeemInviteCode(RedeemCodeRequest("", code)) } }
        // A's login is stored again, so the history screen shows A's entries.
        GlobalContext.get().get<PreferenceDataHelper>().saveUserData(a)
        GlobalContext.get().get<PreferenceDataHelper>().prefsHelper.putString("BearerToken", a.token)
        // visible() attaches the activity's window, so the list lays out and can reach its end.
        val history = Robolectric.buildActivity(WalletHistoryActivity::class.java).setup().visible().get()
        val list = history.findViewById<RecyclerView>(R.id.rcHistory)
        // The sign-up credit and ten invite credits: a page of ten, then the rest once the list's end shows.
        awaitMain { list.adapter!!.takeIf { it.itemCount == 11 } }
    }

    @Test
    fun aWrongCodeShowsTheBackEndsMessage() {
        account()
        redeem("NOSUCH")
        awaitMain { ShadowDialog.getShownDialogs().find { it.findViewById<TextView>(R.id.tvTitle)?.text?.toString() == "This invite code does not exist" } }
    }

    @Test
    fun walletShowsTheBalanceAfterRedeeming() {
        val code = inviteCode()
        account()
        // Redeemed through the API as the second account, without the referral screen.
        runBlocking { GlobalContext.get().get<ApiService2>().redeemInviteCode(RedeemCodeRequest("", code)) }
        val wallet = Robolectric.buildActivity(WalletActivity::class.java).setup().get()
        // The sign-up credit (100) and the invite credit (50).
        awaitMain { wallet.findViewById<TextView>(R.id.textBalanceAmount).text.toString().takeIf { it == "150 FRND" } }
    }

    @Test
    fun inviteCodeIsShownCopiedAndShared() {
        val code = inviteCode()
        val invite = Robolectric.buildActivity(InviteFriendsActivity::class.java).setup().get()
        // The screen shows A's code, since inviteCode left A logged in.
        awaitMain { invite.findViewById<TextView>(R.id.textCode).text.toString().takeIf { it == code } }
        invite.click(R.id.containerCode)
        // Tapping the code container puts the code on the clipboard as its first item.
        assertEquals(code, invite.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        invite.click(R.id.btnInvite)
        val chooser = shadowOf(invite).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The share button starts a chooser whose wrapped intent carries text containing the code.
        assertTrue(chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.contains(code))
    }
}
