// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics is not served): the
// app's error path hands it exceptions; it keeps them in memory and sends nothing.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {

    val recorded = mutableListOf<Throwable>()

    fun recordException(throwable: Throwable) {
        recorded.add(throwable)
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
