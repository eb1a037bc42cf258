/*
 * A UseCase that takes a User; run throws NullPointerException on every call instead of returning
 * an Either.
 */
package app.storage

import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.interactor.UseCase
import com.norritro.hhfg.entity.User

class DeleteUserUseCase : UseCase<Unit, User>() {
    override suspend fun run(user: User): Either<Exception, Unit> {
        throw NullPointerException()
    }
}
