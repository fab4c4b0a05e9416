/*
 * Runs one of two deferred jobs, chosen by type. Type 0 sends the identity and event batch unless
 * AppEventsTracker is already tracked, and it reports any throwable to CrashReporter. Every other
 * type hands the provider to PendingResults.
 */
package com.obsatro.online.sdk.common.internal

class DispatchRunnable(type : Int,first : Any,second : Any) : Runnable {
	
	
	private val type: Int
	private val first: Any
	private val second: Any

	init {
		this.type = type
		this.first = first
		this.second = second
	}

    override fun run() {
		when (type) {
			0 -> {
				val accessTokenAppId = first as AccessTokenIdentity
				val appEvents = second as EventBatch
				if(!CrashReporter.isTracked(AppEventsTracker::class.java)){try{AppEventsSender.send(accessTokenAppId,appEvents)}catch(t:Throwable){CrashReporter.reportCrash(AppEventsTracker::class.java,t);}}
			}
			else -> {
				val pendingResults = first as PendingResults
				val provider = second as ProvidedValue
				// The lock keeps the null check and the add together. While results is null, the
				// provider is queued; after that, its value is read and appended.
				synchronized(pendingResults) {
					if(((pendingResults.results)==null)){
						pendingResults.pending.add(provider)
					}else pendingResults.results!!.add(provider.get())
				}
			}
		}
	}
}
