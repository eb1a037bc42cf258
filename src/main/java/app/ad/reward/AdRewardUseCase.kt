/*
 * Adapts the repository's video report call to the UseCase contract: run forwards the report
 * parameters unchanged and returns the repository's Either result directly.
 */
package app.ad.reward

import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.interactor.UseCase
import com.norritro.hhfg.entity.AdReward
import com.norritro.hhfg.helper.ad.report.AdRepository

class AdRewardUseCase(private val repository: AdRepository): UseCase<AdReward?, AdRepository.VideoReportParams>() {
    override suspend fun run(params: AdRepository.VideoReportParams): Either<Exception, AdReward?> {
        return repository.videoReport(params)
    }
}
