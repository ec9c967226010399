/*
 * Supplies ViewPager pages from a list of step items. Each item gives its own layout and binds the
 * inflated view. That root view is the page key, and it is removed when the pager drops the page.
 */
package org.nordatra.app.presentation.screens.todochildpopup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import unnamed.StepItem

internal class TodoChildPagerAdapter(
    private val items: List<StepItem>
) : PagerAdapter() {

    override fun getCount() = items.size

    /**
     * instantiateItem returns the root view as the key, so identity with the page view decides the
     * match.
     */
    override fun isViewFromObject(view: View, `object`: Any) = view == `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = items[position]
        // attachToRoot is false because addView below attaches it; the container only supplies
        // layout params.
        val root = LayoutInflater.from(container.context).inflate(item.layoutRes(), container, false)
        item.bind(root)
        container.addView(root)
        return root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
