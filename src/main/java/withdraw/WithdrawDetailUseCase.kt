/*
 * Use case that submits a withdrawal for a product id through the repository.
 */
package withdraw

import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.interactor.UseCase
import com.norritro.hhfg.business.withdraw.WithdrawRepository

class WithdrawDetailUseCase(val repository: WithdrawRepository):UseCase<Any,Int>(){

    suspend fun withdraw(productId:Int):Either<Exception, Any> = repository.withdraw(productId)

    /**
     * The UseCase entry point, which passes the product id on to withdraw.
     */
    override suspend fun run(params: Int): Either<Exception, Any> = withdraw(params)
}
