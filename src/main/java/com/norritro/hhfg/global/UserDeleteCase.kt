/*
 * Removes the row stored under the given key from the core database's entities table, returning
 * Right(Unit) on success or the caught exception as Left.
 */
package com.norritro.hhfg.global

import com.dreamlin.data_core.database.CoreDatabase
import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.interactor.UseCase

/**
 * 删除数据库中的用户
 */
class UserDeleteCase : UseCase<Unit, String>() {
    override suspend fun run(params: String): Either<Exception, Unit> {
        return try {
            val entityGlobalDao = CoreDatabase.getDatabase().entitiesDao()
            entityGlobalDao.delete(params)
            Either.Right(Unit)
        } catch (e: Exception) {
            Either.Left(e)
        }
    }
}
