/*
 * Reads the entities row under the given key through the injected DatabaseProvider and parses its
 * JSON into a User. A parsed user is returned as Right; a missing row, JSON that parses to null,
 * or any thrown exception all yield the same ClientException code 2001, so callers cannot tell
 * these cases apart.
 */
package com.norritro.hhfg.global

import app.storage.DatabaseProvider
import com.dreamlin.data_core.exceptions.ClientException
import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.helper.GsonHelper
import com.dreamlin.data_core.interactor.UseCase
import com.norritro.hhfg.entity.User
import codec.StringDecoder

/**
 * 查询当前账号用户信息
 */
class UserQueryCase(val database:DatabaseProvider) : UseCase<User?, String>() {
    override suspend fun run(params: String): Either<Exception, User?> {
        return try {
            val entitiesDao = database.database().entitiesDao()

            // To find a user written by the insert-or-update case, the key must be the User class
            // name used there.
            val queryEntities = entitiesDao.query(params)

            if (queryEntities != null) {
                val user = GsonHelper.toEntity(queryEntities.entity, User::class.java)
                if (user == null) {
                    Either.Left(ClientException(2001, StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                } else {
                    Either.Right(user)
                }
            } else {
                Either.Left(ClientException(2001, StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            }
        } catch (e: Exception) {
            // Any failure is reported as a business error
            Either.Left(ClientException(2001, StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        }
    }


}
