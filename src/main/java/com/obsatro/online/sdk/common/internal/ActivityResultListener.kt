package com.obsatro.online.sdk.common.internal

import android.app.Activity
import android.content.Intent
import android.os.Bundle

class ActivityResultListener(private val fragment: ResultFragment) : ResultCallback {
  override fun onResult(
    result: Bundle?,
    errorCode: SdkException4?
  ) {
    // Does nothing once detached. An error sends RESULT_CANCELED, else RESULT_OK, with a null
    // result replaced by an empty Bundle.
    fragment.activity?.run {
      setResult(
        if (errorCode == null) Activity.RESULT_OK else Activity.RESULT_CANCELED, Intent().apply {
          putExtras(result ?: Bundle())
        })
      finish()
    }
  }
}
