/*
 * Reads a value from the result fragment's arguments bundle when invoked: kind 0x00 yields the
 * FilterPredictionResult, and any other kind yields the color Int.
 */
package unnamed

import com.pelmebex.experimentalprediction.module.FilterPredictionResult

class ResultBundleReader(
    val host: FilterPredictionResultFragment,
    val kind: Byte
) : () -> Any? {

    override fun invoke(): Any? {
        val fragment: androidx.fragment.app.Fragment = host
        return when (kind) {
            0x00.toByte() -> {
                // The fragment's arguments must be set before invocation, because !! throws on
                // null.
                val bundle = fragment.arguments!!
                bundle.get("bund_param_result") as FilterPredictionResult
            }

            else -> {
                val bundle = fragment.arguments!!
                bundle.get("bund_param_color") as Int
            }
        }
    }
}
