package com.obsatro.online.sdk.common.internal

class StartActivityLambda(private val fragment: HostFragment) : () -> Unit {

    override fun invoke() {
        // Throws if the fragment is not attached to a context.
        val context = fragment.requireContext()
        // Request code 2034 must match the fragment's result handling.
        fragment.startActivityForResult(IntentFactory.createIntent(context), 2034)
    }

}
