/*
 * Factory function that looks up the AppDatabase in the given scope and returns its secondary DAO.
 * It ignores the parameters and throws if the DAO is null.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.local.db.AppDatabase

class AppDatabaseDaoProvider : (FactoryScope, kx) -> Any? {
    override fun invoke(scope: FactoryScope, params: kx): Any {
        return (scope.get(null, AppDatabase::class, null) as AppDatabase).getSecondaryDao()!!
    }
}
