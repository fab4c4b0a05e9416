package com.obsatro.online.sdk.common.internal

import com.frendee.lavevent.R
import com.ralronex.lavevent.app.MyApplication
import com.ralronex.lavevent.data.models.TransactionDTO

/**
 * Picks the first stored transaction type with code SIGN; posts no message when none matches.
 */
internal suspend fun MapViewModel.signUpBonus() {
  frndRepository.fetchTransactionTypes()
  val transaction: TransactionDTO? = prefs.getTransactionTypes().firstOrNull { it.code == "SIGN" }
  val reward = transaction?.reward ?: return
  statusMessage.postValue(
      MyApplication.instance.getString(R.string.notification_message_got_sign_up_bonus,
          reward.toString()))
}
