/*
 * Predicts an app event for a clicked view from its JSON description and button text, and records
 * the outcome. The run stops at once when CrashGuard already tracks PredictionHandler; Exceptions
 * are swallowed, while other Throwables go to CrashGuard.
 */
package com.obsatro.online.sdk.common.internal

import org.json.JSONObject

class PredictionRunnable(
    val viewData: JSONObject,
    val buttonText: String,
    val owner: PredictionHandler,
    val pathId: String
) : Runnable {
    override fun run() {
        if (CrashGuard.isTracked(PredictionHandler::class.java)) {
            return
        }

        try {
            try {
                val activityName = EmptyResult.appName(AppContextProvider.getContext())
                // A null app name ends the run quietly, because the exception thrown here is
                // caught by the inner handler below.
                if (activityName == null) {
                    throw NullPointerException("null cannot be cast to non-null type java.lang.String")
                }
                val language = activityName.toLowerCase()
                val textAsVector: FloatArray? = FeatureVectors.denseFeatures(language, viewData)
                val densifiedText: String = FeatureVectors.textFeature(buttonText, owner.activityName, language)
                // Without a dense feature vector no prediction is made.
                if (textAsVector != null) {
                    val predictedEvents: Array<String?>? = ModelRegistry.predict(
                        ModelRegistry.Task.MTML_APP_EVENT_PREDICTION,
                        arrayOf(textAsVector),
                        arrayOf(densifiedText)
                    )
                    if (predictedEvents != null) {
                        // Only the first predicted label is used; whenever predictions come back
                        // it is added to the history under pathId, but a label of other is not
                        // processed further.
                        val `object` = predictedEvents[0]
                        PredictionHistory.addPrediction(pathId, `object`)
                        if (`object` != "other") {
                            PredictionHandler.processPrediction(
                                `object`,
                                buttonText,
                                textAsVector
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                // Do nothing
            }
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(PredictionHandler::class.java, t)
        }
    }
}
