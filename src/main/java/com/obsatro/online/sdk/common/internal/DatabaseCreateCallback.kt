/*
 * Database creation callback whose onCreate leaves the new database unchanged.
 */
package com.obsatro.online.sdk.common.internal

class DatabaseCreateCallback : Client.DatabaseCallback() {

    override fun onCreate(db: SupportDatabase) = with(db) {
    }
}
