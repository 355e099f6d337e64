/*
 * Serves the filter result activity in two roles. As a no-argument function it reads one of seven
 * string extras, chosen by the key byte. As a one-argument callback it takes the loaded result
 * list, dismisses loading and fills the pager and tabs. The predict key, read through the
 * activity's delegate, picks the page color.
 */
package unnamed

import android.graphics.Color
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.pelmebex.experimentalprediction.screen.FilterPredictionResultActivity

class ResultExtraReader(
    val activity: FilterPredictionResultActivity,
    val key: Byte
) : () -> Any?, (Any?) -> Any? {

    override fun invoke(): Any? {
        val key = when (key) {
            0x00.toByte() -> "intent_param_lottery_key"
            0x01.toByte() -> "intent_param_predictkey"
            0x02.toByte() -> "intent_param_rankkey"
            0x03.toByte() -> "intent_param_rankingkey"
            0x04.toByte() -> "intent_param_start"
            0x05.toByte() -> "intent_param_end"
            else -> "intent_param_title"
        }
        // The cast to non-null String throws if the extras bundle or the chosen extra is missing,
        // so each needed extra must be set on the launching intent.
        return activity.intent.extras?.get(key) as String
    }

    override fun invoke(p1: Any?): Any? {
        val list = p1 as List<*>
        activity.dismissLoading()
        // An empty list only dismisses loading and leaves the pager without an adapter.
        if (list.isNotEmpty()) {
            // A predict key containing 蓝 gives pages #41a1fc, and any other key gives #df6969.
            val m = ResultPagerAdapter(
                if ("蓝" in (activity.`predictKey$delegate`.value as String)) Color.parseColor("#41a1fc")
                else Color.parseColor("#df6969"),
                list,
                activity.supportFragmentManager
            )
            (activity.binding.pager as ViewPager).adapter = m
            (activity.binding.pager as ViewPager).offscreenPageLimit = list.size
            // Tabs show only with two or more pages. A single page hides them, so it has no tab
            // strip.
            if (list.size > 1) {
                (activity.binding.tabs as TabLayout).visibility = View.VISIBLE
                (activity.binding.tabs as TabLayout).setupWithViewPager(activity.binding.pager as ViewPager)
            } else {
                (activity.binding.tabs as TabLayout).visibility = View.GONE
            }
        }
        return Unit
    }
}
