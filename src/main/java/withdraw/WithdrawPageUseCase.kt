/*
 * Use case that loads the withdraw page data from the repository and takes no parameters.
 */
package withdraw

import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.interactor.UseCase
import com.norritro.hhfg.business.withdraw.WithdrawRepository
import com.norritro.hhfg.entity.WithdrawData

/**
 * page initial for withdraw page
 */
class WithdrawPageUseCase(val repository: WithdrawRepository):UseCase<WithdrawData, Unit>(){


    /**
     * Returns the repository's Either unchanged, so failures come back as its Exception side.
     */
    override suspend fun run(params: Unit): Either<Exception, WithdrawData> {
        return repository.pageData()
    }
}
