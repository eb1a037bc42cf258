/*
 * Looks up a stored config by key in the provider's database and parses its JSON back into a
 * CommonConfig. Each failure case (no row, JSON that yields null, or an exception inside the try)
 * returns the same ClientException with code 2001, so callers cannot tell these cases apart by
 * code.
 */
package com.norritro.hhfg.global

import com.dreamlin.data_core.exceptions.ClientException
import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.helper.GsonHelper
import com.dreamlin.data_core.interactor.UseCase
import com.norritro.hhfg.entity.CommonConfig

import codec.StringDecoder
import app.storage.DatabaseProvider

class ConfigQueryCase(val provider: DatabaseProvider) : UseCase<CommonConfig, String>() {
    override suspend fun run(params: String): Either<Exception, CommonConfig> {
        return try {
            val dao = provider.database().entitiesDao()
            // The key must match the one ConfigInertOrUpdateCase wrote, which is the saved
            // config's runtime class name.
            val entities = dao.query(params)
            if (null != entities) {
                val config = GsonHelper.toEntity(entities.entity, CommonConfig::class.java)
                if (null == config) {
                    Either.Left(ClientException(2001, StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                } else {
                    Either.Right(config)
                }
            } else {
                Either.Left(ClientException(2001, StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            }
        } catch (e: Exception) {
            Either.Left(ClientException(2001, StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        }
    }
}
