/*
 * Reads one of four string extras from the hit detail activity's launch intent, choosing the extra
 * name by the key byte, when invoked as a no-argument function.
 */
package unnamed

import com.pelmebex.experimentalprediction.screen.PredictionHitDetailActivity

class HitDetailExtraReader(
    val activity: PredictionHitDetailActivity,
    val key: Byte
) : () -> Any? {

    override fun invoke(): Any? {
        // Bytes 0x00 to 0x02 pick fixed names, and any other byte, such as 0x07, falls to the
        // award name.
        val key = when (key) {
            0x00.toByte() -> "com.wangcai.intent_extra_param_lotterykey"
            0x01.toByte() -> "com.wangcai.intent_extra_param_issue"
            0x02.toByte() -> "com.wangcai.intent_extra_param_awards_key"
            else -> "com.wangcai.intent_extra_param_award"
        }
        // A missing extra yields null.
        return activity.intent.extras?.get(key) as String?
    }
}
