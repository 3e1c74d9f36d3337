/*
 * Shows a horizontal strip of subject icons with a scroll indicator, and spaces the items for four
 * across the screen. The first non-empty call to updateItems sets up the layout manager, adapter,
 * spacing and indicator listener; later calls only refill the shared items list and pass it to the
 * adapter. scheduleIndicatorAnimation is called separately: it waits one second, then scrolls the
 * list forward and back once, using scrolledX to follow the real scroll position.
 */
package app.home.holder

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HomeIconsBinding
import app.home.adapter.RecommendTopicAdapter
import app.home.callback.HomeContentCallback
import app.home.decoration.ListSpacingDecoration
import app.util.ScreenUtils
import com.dalsalor.huli.R
import com.dalsalor.zero.main.home.model.SubjectListBean
import java.math.BigDecimal
import java.math.RoundingMode

class SubjectListHolder(private val binding: HomeIconsBinding, private val actionListener: HomeContentCallback) :
    RecyclerView.ViewHolder(binding.root) {

    private var adapter: RecommendTopicAdapter? = null
    val rvList: RecyclerView = binding.rvList
    val indicatorView: View = binding.viewIndicator
    private val indicatorCard: View = binding.cardIndicator
    /**
     * This is the running sum of horizontal scroll deltas in pixels, and it only starts changing
     * once startIndicatorAnimation adds its listener.
     */
    private var scrolledX = 0
    private val items: ArrayList<SubjectListBean> = arrayListOf()

    /**
     * 滑动动画
     */
    private fun startIndicatorAnimation(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrolledX += dx
            }
        })

        val animatorForward = ObjectAnimator.ofInt(0, 300).apply {
            addUpdateListener { animation ->
                val animatedValue = animation.animatedValue as Int
                // Each frame scrolls by the target minus the current offset. For example, at value
                // 120 with scrolledX at 90, the list scrolls 30 px to the right.
                recyclerView.smoothScrollBy(animatedValue - scrolledX, 0)
            }
            duration = 500
        }

        val animatorBackward = ObjectAnimator.ofInt(300, 0).apply {
            addUpdateListener { animation ->
                val animatedValue = animation.animatedValue as Int
                if (animatedValue < 0) return@addUpdateListener
                recyclerView.smoothScrollBy(animatedValue - scrolledX, 0)
            }
            duration = 500
        }

        AnimatorSet().apply {
            // The backward animation starts only after the forward one ends, taking the list
            // toward 300 px and back to 0 over about one second.
            play(animatorForward).before(animatorBackward)
        }.start()
    }

    private fun applySpacing(recyclerView: RecyclerView) {
        val res = recyclerView.resources
        val screenWidth = ScreenUtils.getScreenWidth(itemView.context)
        val itemWidth = BigDecimal.valueOf(res.getDimension(R.dimen.dp_62).toDouble()).setScale(0, RoundingMode.HALF_UP).toInt()
        val spacing = BigDecimal.valueOf(res.getDimension(R.dimen.dp_2).toDouble()).setScale(0, RoundingMode.HALF_UP).toInt()
        val lead: Int
        // Example: on a 1080 px screen at density 3, items are 186 px, so tail = (1080 - 744) / 5
        // = 67; with spacing 6, lead becomes 79 and tail becomes 61.
        var tail = (screenWidth - itemWidth * 4) / 5
        if (tail > spacing) {
            lead = tail + (spacing * 2)
            tail -= spacing
        } else {
            lead = tail
        }
        // When four items fill or overflow the screen, tail is zero or negative and no spacing
        // decoration is added.
        if (tail > 0) {
            val itemDecoration = ListSpacingDecoration(tail, lead)
            recyclerView.addItemDecoration(itemDecoration)
        }
    }

    fun scheduleIndicatorAnimation() {
        // Posting with a one second delay lets the list lay out first, and every call schedules
        // another run.
        rvList.postDelayed({
            startIndicatorAnimation(rvList)
        }, 1000)
    }

    fun updateItems(actionList: List<SubjectListBean>) {
        // An empty list only hides the indicator, so the items and adapter keep showing the
        // previous data.
        if (actionList.isEmpty()) {
            indicatorCard.visibility = View.GONE
            return
        }
        items.clear()
        items.addAll(actionList)
        // The indicator is shown only when there are more than four items, because applySpacing
        // fits four items per screen.
        indicatorCard.visibility = if (items.size > 4) View.VISIBLE else View.GONE

        // Setup runs once per holder, so the spacing decoration is added once and is not
        // recomputed on later updates.
        if (adapter == null) {
            val context = itemView.context
            val layoutmanager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = RecommendTopicAdapter(items, actionListener)
            rvList.layoutManager = layoutmanager
            rvList.adapter = adapter
            applySpacing(rvList)

            // The layoutParams object is read once, then the same object is changed and assigned
            // again on every scroll.
            rvList.post {
                val layoutParams = indicatorView.layoutParams as ConstraintLayout.LayoutParams
                rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    private var scrollRange = 0
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // scrollRange is the scrollable width that remains beyond the visible
                        // extent.
                        scrollRange = rvList.computeHorizontalScrollRange() - rvList.computeHorizontalScrollExtent()
                        // The range is zero when everything fits, which skips the division.
                        // Otherwise, for example, an offset of 300 in a range of 600 with 11dp as
                        // 33 px gives a leftMargin of 16, so the indicator moves between 0 and
                        // 11dp.
                        if (scrollRange != 0) {
                            // Move the indicator in proportion to the horizontal scroll offset
                            layoutParams.leftMargin =
                                rvList.computeHorizontalScrollOffset() * ScreenUtils.dpToPx(11, context) / scrollRange
                            indicatorView.layoutParams = layoutParams
                        }
                    }
                })
            }
        } else {
            // Later calls pass the refilled shared list to the existing adapter.
            adapter?.updateData(items)
        }
    }
}
