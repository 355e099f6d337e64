package unnamed

import com.pelmebex.experimentalprediction.screen.FilterPredictionActivity

/**
 * Serves two roles: with no argument it reads the lottery key extra, and with one argument it runs
 * the filter-loaded callback.
 */
class LotteryKeyProvider(
    val activity: FilterPredictionActivity
) : () -> Any?, (Any?) -> Any? {

    override fun invoke(): Any? {
        // A missing extras bundle or key gives null, and the cast to String? then returns that
        // null.
        return activity.intent.extras?.get("com.dlt.gamelist.intent_param_lottery_key") as String?
    }

    override fun invoke(p1: Any?): Any? {
        activity.dismissLoading()
        return Unit
    }
}
