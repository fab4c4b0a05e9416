/*
 * Koin definition function that resolves AppDatabase from the scope and returns its primary DAO,
 * throwing NullPointerException if that DAO is null.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.local.db.AppDatabase
import org.koin.core.scope.Scope

object AppDatabaseProvider : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): Any = (scope.get<AppDatabase>()).getPrimaryDao()!!
}
