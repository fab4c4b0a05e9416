/*
 * Resolves a PreferenceDataHelper for the container. It looks up the Application bound in the
 * owner scope, passes it to PreferenceDataHelper.getInstance and returns the helper.
 */
package com.obsatro.online.sdk.common.internal

import android.app.Application
import com.ralronex.lavevent.data.local.PreferenceDataHelper
import org.koin.android.error.MissingAndroidContextException

internal class ApplicationResolver : Function2<ClassOwner, ParametersHolder, Any>{
    override fun invoke(owner: ClassOwner, `parameters`: ParametersHolder): Any {
        val app: Application = try {
            owner.get(null, Application::class, null)
        } catch (e: Exception) {
            throw MissingAndroidContextException("Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.")
        }

        // Throws NullPointerException if getInstance returns null.
        return PreferenceDataHelper.getInstance(app)!!
    }

    companion object {
        /**
         * A shared instance, so callers need not build new resolvers.
         */
        val instance = ApplicationResolver()
    }
}
