// Stand-in for ViewPagerIndicator's CirclePageIndicator (com.viewpagerindicator, not served by the
// registry): holds its colours and the pager it follows; draws nothing.
package com.viewpagerindicator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

class CirclePageIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var fillColor: Int = 0
        private set
    var strokeColor: Int = 0
        private set
    private var pager: ViewPager? = null

    fun setFillColor(color: Int) {
        fillColor = color
    }

    fun setStrokeColor(color: Int) {
        strokeColor = color
    }

    fun setViewPager(viewPager: ViewPager) {
        // Only kept; ViewPagerIndicator also listens for page changes here.
        pager = viewPager
    }

    fun setCurrentItem(item: Int) {
        pager?.currentItem = item
    }
}
