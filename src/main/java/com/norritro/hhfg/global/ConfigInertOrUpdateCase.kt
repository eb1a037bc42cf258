/*
 * Saves a CommonConfig as a JSON row in the core entity table and wraps success or any thrown
 * exception in Either. The key is the runtime class name, so each config class gets one row, and
 * later saves go through update rather than insert.
 */
package com.norritro.hhfg.global

import com.dreamlin.data_core.database.CoreDatabase
import com.dreamlin.data_core.database.entity.AppEntities
import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.helper.GsonHelper
import com.dreamlin.data_core.interactor.UseCase
import com.norritro.hhfg.entity.CommonConfig

class ConfigInertOrUpdateCase : UseCase<Unit, CommonConfig>() {
    // Stores the config as JSON keyed by its class name, updating an existing row if present.
    override suspend fun run(params: CommonConfig): Either<Exception, Unit> {
        return try {
            val dao = CoreDatabase.database.entitiesDao()
            val key = params::class.java.name
            val old = dao.query(key)
            // The non-null assertion turns a null serialisation into an exception, which the catch
            // returns as Left.
            val json = GsonHelper.toJson(params)!!
            if (null != old) {
                dao.update(AppEntities(key, json))
            } else {
                dao.insert(AppEntities(key, json))
            }
            Either.Right(Unit)
        } catch (e: Exception) {
            Either.Left(e)
        }
    }
}
