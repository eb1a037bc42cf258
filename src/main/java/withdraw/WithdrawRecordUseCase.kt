/*
 * Use case that fetches the list of withdraw records from the repository.
 */
package withdraw

import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.interactor.UseCase
import com.norritro.hhfg.business.withdraw.WithdrawRepository
import com.norritro.hhfg.entity.WithdrawRecord

class WithdrawRecordUseCase(val repository: WithdrawRepository):UseCase<List<WithdrawRecord>, Unit>(){
    /**
     * params is Unit; the repository result, success or Exception, is passed through unchanged.
     */
    override suspend fun run(params: Unit): Either<Exception, List<WithdrawRecord>> {
        return repository.listRecord()
    }
}
