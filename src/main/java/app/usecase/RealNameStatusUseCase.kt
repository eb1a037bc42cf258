package app.usecase

import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.interactor.UseCase
import com.norritro.hhfg.common.repository.CommonRepository
import com.norritro.hhfg.entity.ShowRealName

/** Asks the server whether the user still has to verify their real name; empty values are not sent. */
class RealNameStatusUseCase(val commonRepository: CommonRepository) :
    UseCase<ShowRealName, HashMap<String, String?>>() {
    override suspend fun run(params: HashMap<String, String?>): Either<Exception, ShowRealName> =
        commonRepository.queryInfNeedRealName(params.entries.mapNotNull { (k, v) -> v?.let { k to it } }.toMap(HashMap()))
}
