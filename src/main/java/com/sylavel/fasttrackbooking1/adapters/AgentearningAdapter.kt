/*
 * Builds ViewPager pages straight from the fixed earningList in instantiateItem. The page view
 * itself is the key object, which isViewFromObject matches by identity and destroyItem removes.
 */
package com.sylavel.fasttrackbooking1.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.sylavel.fasttrackbooking1.R
import com.sylavel.fasttrackbooking1.agentlogin.AgentEarningModel

/**
 * Pager adapter for the agent earnings pager: one page per AgentEarningModel.
 */
class AgentearningAdapter(
    private val context: Context,
    private val earningList: ArrayList<AgentEarningModel>
) : PagerAdapter() {

    /**
     * Read on each call, so the pager only learns of list changes through notifyDataSetChanged.
     */
    override fun getCount(): Int = earningList.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    /**
     * The page is added to the container here because a PagerAdapter must attach its own pages.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_agentearing_view, container, false)
        val earning = earningList[position]
        view.findViewById<TextView>(R.id.titleearing).text = earning.title
        view.findViewById<TextView>(R.id.amounts).text = earning.amount
        // image must be a drawable resource id.
        view.findViewById<ImageView>(R.id.image_view).setImageResource(earning.image)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
