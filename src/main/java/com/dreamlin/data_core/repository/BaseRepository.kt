package com.dreamlin.data_core.repository

import com.dreamlin.data_core.exceptions.ClientException
import com.dreamlin.data_core.exceptions.NetworkException
import com.dreamlin.data_core.exceptions.ServerException
import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.model.BaseEntity
import retrofit2.Call
import java.io.IOException

/**
 * Runs Retrofit calls synchronously (callers are already off the main thread) and turns their outcome into an
 * [Either]: an IO failure is a [NetworkException], HTTP 401 or envelope code 401 a [ClientException] with code 401
 * (token expired), any other HTTP or envelope error a [ServerException].
 */
interface BaseRepository {

    /** Unwraps the [BaseEntity] envelope; a missing `data` is replaced by [default]. */
    fun <T, R> request(call: Call<BaseEntity<T>>, transform: (T) -> R, default: T): Either<Exception, R> =
        execute(call) { entity ->
            when (entity?.code) {
                BaseEntity.SUCCESS -> Either.Right(transform(entity.data ?: default))
                BaseEntity.TOKEN_EXPIRED -> Either.Left(ClientException(BaseEntity.TOKEN_EXPIRED, entity.message))
                null -> Either.Left(ServerException(-1, "Empty response"))
                else -> Either.Left(ServerException(entity.code, entity.message))
            }
        }

    /** Takes the body as it comes, with no envelope; an empty body is replaced by [default]. */
    fun <T, R> requestFree(call: Call<T>, transform: (T) -> R, default: T): Either<Exception, R> =
        execute(call) { body -> Either.Right(transform(body ?: default)) }

    private fun <T, R> execute(call: Call<T>, unwrap: (T?) -> Either<Exception, R>): Either<Exception, R> =
        try {
            val response = call.execute()
            when {
                response.isSuccessful -> unwrap(response.body())
                response.code() == BaseEntity.TOKEN_EXPIRED ->
                    Either.Left(ClientException(BaseEntity.TOKEN_EXPIRED, response.message()))
                else -> Either.Left(ServerException(response.code(), response.message()))
            }
        } catch (e: IOException) {
            Either.Left(NetworkException())
        } catch (e: Exception) {
            Either.Left(e)
        }
}
