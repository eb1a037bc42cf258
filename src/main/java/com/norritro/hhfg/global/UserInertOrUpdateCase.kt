/*
 * Saves a User as JSON in the core database's entities table, keyed by its runtime class name. It
 * updates the row when that key already exists and inserts one otherwise, so the caller need not
 * know which applies; any failure is returned as Left.
 */
package com.norritro.hhfg.global

import com.dreamlin.data_core.database.CoreDatabase
import com.dreamlin.data_core.database.entity.AppEntities
import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.helper.GsonHelper
import com.dreamlin.data_core.interactor.UseCase
import com.norritro.hhfg.entity.User

/**
 * 在数据库插入或修改用户信息
 */
class UserInertOrUpdateCase : UseCase<Unit, User>() {
    override suspend fun run(params: User): Either<Exception, Unit> {
        return try {
            val entitiesDao = CoreDatabase.getDatabase().entitiesDao()
            // Users of the same class share one key, so each save replaces the previously stored
            // user rather than adding another.
            val key = params::class.java.name
            val queryEntities = entitiesDao.query(key)
            if (queryEntities != null) {
                // The JSON result is forced non-null; a null throws here and the catch below
                // returns it as Left.
                entitiesDao.update(AppEntities(key, GsonHelper.toJson(params)!!))
            } else {
                entitiesDao.insert(AppEntities(key, GsonHelper.toJson(params)!!))
            }
            Either.Right(Unit)
        } catch (e: Exception) {
            Either.Left(e)
        }
    }
}
