package com.obsatro.online.sdk.common.internal

import android.app.Activity
import android.content.Intent
import android.os.Bundle

class ActivityResultListener(private val fragment: ResultFragment) : ResultCallback {
  override fun onResult(
    result: Bundle?,
    errorCode: SdkException4?
  ) {
    // Does nothing once detached. errorCode is ignored and RESULT_OK is always sent, with a null
    // result replaced by an empty Bundle.
    fragment.activity?.run {
      setResult(
        Activity.RESULT_OK, Intent().apply {
          putExtras(result ?: Bundle())
        })
      finish()
    }
  }
}
