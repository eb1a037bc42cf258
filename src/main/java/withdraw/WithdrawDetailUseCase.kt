package withdraw

import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.interactor.UseCase
import com.norritro.hhfg.business.withdraw.WithdrawRepository

class WithdrawDetailUseCase(val repository: WithdrawRepository):UseCase<Any,Int>(){

    suspend fun fetchWithdrawDetail(id:Int):Either<Exception, Any> = repository.withdraw(id)

    override suspend fun run(params: Int): Either<Exception, Any> = fetchWithdrawDetail(params)
}
