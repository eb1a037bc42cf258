package app.ad.reward

import app.ads.AdVideoCallback
import app.crypto.TokenGenerator
import com.dreamlin.data_core.functional.Either
import com.norritro.hhfg.entity.AdReward
import com.norritro.hhfg.helper.ad.report.AdRepository
import kotlinx.coroutines.CoroutineScope

/**
 * What a watched rewarded video leads to: the report for [position] to the server through [AdRewardUseCase],
 * which answers the reward; [onResult] gets that answer on the main thread.
 */
class AdRewardCallback(
    private val position: Int,
    private val scope: CoroutineScope,
    private val onResult: (Either<Exception, AdReward?>) -> Unit
) : AdVideoCallback() {
    override fun videoComplete(ecpm: Int, sdkVersion: String, adId: Int, hitId: String?) =
        AdRewardUseCase(AdRepository.Share.repository)(
            AdRepository.VideoReportParams(TokenGenerator.generateToken(), position), scope, onResult
        )
}
