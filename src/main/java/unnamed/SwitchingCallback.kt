/*
 * Holds a target object and a kind byte, and acts as an Rx Consumer, a load-more listener and a
 * zero-, one- or two-argument function. Most entry points cast the target to the type that the
 * kind selects, so a kind that doesn't match the target's real type makes the cast throw. accept
 * forwards to a one-argument function, onLoadMore asks a fragment for more data, and the
 * zero-argument invoke reads a lottery key extra or returns the target. The one-argument invoke
 * updates a dialog, adds a portrait image or adapts a call. The two-argument invoke finds the
 * earliest delimiter in text.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import io.reactivex.functions.Consumer
import com.pelmebex.common.DoubleBallApplication
import com.bumptech.glide.Glide
import com.pelmebex.core.`R$drawable`
import com.pelmebex.experimentalprediction.screen.PredictionHitListActivity
import com.pelmebex.experimentalprediction.screen.RecommendMasterListActivity
import com.pelmebex.experimentalprediction.view.IconFlexLayout
import com.pelmebex.experimentalprediction.view.HeadPortraitRingView

class SwitchingCallback(
    val target: Any?,
    val kind: Byte
) : Consumer<Any?>,
    (Any?) -> Any?,
    OnLoadMoreListener,
    () -> Any?,
    (Any?, Any?) -> Any? {

    override fun accept(p1: Any?) {
        when (kind) {
            0x04.toByte() -> {
                // The nested callback's own kind then picks its one-argument branch; for example,
                // kind 0x03 refreshes an issue dialog.
                val target = target as SwitchingCallback
                target.invoke(p1)
            }

            0x07.toByte() -> {
                val target = target as (Any?) -> Any?
                target.invoke(p1)
            }

            else -> {
                val target = target as (Any?) -> Any?
                target.invoke(p1)
            }
        }
    }

    /**
     * Kinds 0 to 2 map to specific fragments, and any other kind is treated as
     * SameIssueQueryFragment.
     */
    override fun onLoadMore() {
        when (kind) {
            0x00.toByte() -> {
                val target = target as LotteryHistoryFragment
                target.presenter?.loadUserBuyRecords(false, target.lastId)
            }

            0x01.toByte() -> {
                val target = target as LotteryCoPurchaseFragment
                target.refreshing = false
                target.loadingMore = false
                target.requestPage(target.page)
            }

            0x02.toByte() -> {
                val target = target as JointBuyFragment
                target.isRefresh = false
                target.isLoadMore = false
                target.updateTips(target.lastId)
            }

            else -> {
                val target = target as SameIssueQueryFragment
                target.requestLotteryResult()
            }
        }
    }

    // Finds the first delimiter at or after the start index and returns its index and length.
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val delimiters = target as List<String>
        val sequence = p1 as CharSequence
        var startIndex = p2 as Int
        var match: Pair<Int, String>? = null
        // Exactly one delimiter is searched with a single indexOf from startIndex, while an empty
        // list or several delimiters take the scanning path below.
        if (delimiters.size == 1) {
            val size = delimiters.size
            if (size == 0) {
                throw NoSuchElementException("List is empty.")
            }
            if (size != 1) {
                throw IllegalArgumentException("List has more than one element.")
            }
            val delimiter = delimiters[0]
            val index = sequence.indexOf(delimiter, startIndex)
            if (index >= 0) {
                match = Pair(index, delimiter)
            }
        } else {
            // A negative start is clamped to 0, so a start of -3 scans from index 0.
            startIndex = if (startIndex < 0) 0 else startIndex
            // The range includes sequence.length itself, so the final probe is at the end
            // position, where only an empty delimiter can match.
            val indices = IntRange(startIndex, sequence.length)
            val isString = sequence is String
            val step = indices.step
            val last = indices.last
            // A start past the end makes the range empty, so the loop is skipped and null is
            // returned.
            if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                while (true) {
                    var found: String? = null
                    // At a given index the list order decides: with delimiters ["a", "ab"] and the
                    // text "ab", the match is "a" with length 1.
                    for (delimiter in delimiters) {
                        val matches = if (isString) {
                            delimiter.regionMatches(0, sequence as String, startIndex, delimiter.length)
                        } else {
                            delimiter.regionMatches(0, sequence, startIndex, delimiter.length, false)
                        }
                        if (matches) {
                            found = delimiter
                            break
                        }
                    }
                    // Trace: delimiters ["ab", "c"], text "xxcab", start 0: indices 0 and 1 fail,
                    // index 2 matches "c", and the result is (2, 1).
                    if (found != null) {
                        match = Pair(startIndex, found)
                        break
                    }
                    // The loop stops after probing the last index, which ends the search when
                    // nothing matched.
                    if (startIndex == last) {
                        break
                    }
                    startIndex += step
                }
            }
        }
        // The result carries the match index and the delimiter length rather than the delimiter,
        // and null means no match.
        if (match != null) {
            return Pair(match.first, match.second.length)
        }
        return null
    }

    /**
     * Kinds 0x09 and 0x0a read the same lottery key extra from their activity's intent, and the
     * cast to non-null String throws if it is absent.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0x09.toByte() -> {
                val target = target as PredictionHitListActivity
                target.intent.extras?.get("com.wangcai.intent_extra_param_lotterykey") as String
            }

            0x0a.toByte() -> {
                val target = target as RecommendMasterListActivity
                target.intent.extras?.get("com.wangcai.intent_extra_param_lotterykey") as String
            }

            else -> {
                // Any other kind returns the target unchanged, which makes this a constant
                // supplier.
                val target = target
                target
            }
        }
    }

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0x03.toByte() -> {
                val target = target as IssuePagerDialog
                val result = p1 as IssuePageResult
                val loadingView = target.progressBar
                val items = target.items
                // The progress bar is hidden and the dialog's item list is replaced wholesale with
                // the page's items. pageState is stored as hasReachedEnd before the position
                // advances.
                loadingView?.visibility = View.GONE
                val newItems = result.items
                target.hasReachedEnd = result.pageState
                items.clear()
                items.addAll(newItems)
                // The position is incremented before showIssue runs, so showIssue sees the
                // advanced value.
                target.position++
                target.showIssue()
                Unit
            }

            0x05.toByte() -> {
                val target = target as IconFlexLayout
                val url = p1 as String
                val context = target.context
                // Each URL adds one ring view, sized diameter by diameter, to the end of the
                // layout.
                val portrait = HeadPortraitRingView(target, context)
                val size = target.diameter
                portrait.layoutParams = LinearLayout.LayoutParams(size, size)
                val portraitContext = portrait.context
                val app = DoubleBallApplication.instance
                // An empty URL or the literal text "null" makes Glide load an empty string
                // instead, and icon_1 serves as both the placeholder and the error image.
                val request = Glide.with(app)
                    .load(if (!TextUtils.isEmpty(url) && "null" != url) url else "")
                request.placeholder(`R$drawable`.icon_1)
                request.error(`R$drawable`.icon_1)
                // The image is cropped to a circle through a transformation built from the
                // portrait's context.
                request.bitmapTransform(CircleCropTransformation(portraitContext))
                request.into(portrait)
                target.addView(portrait)
                Unit
            }

            // Kind 0x0c ignores p1 and runs the target as a zero-argument function.
            0x0c.toByte() -> {
                val target = target as () -> Any?
                target.invoke()
            }

            else -> {
                // Any other kind unpacks a Pair into the target's two arguments, and the result
                // must be a Boolean or the cast throws.
                val target = target as (Any?, Any?) -> Any?
                val pair = p1 as Pair<*, *>
                target.invoke(pair.first, pair.second) as Boolean
            }
        }
    }
}
