/*
 * Holds the inflated navigation title layout as its own children and adds no other behavior.
 */
package velrato.android.virtuagym.presentation.widget.navigationfab

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import velrato.android.virtuagym.pro.kaisacoaching.R

class NavigationTitleView(context: Context) : ConstraintLayout(context) {

    init {
        LayoutInflater.from(context).inflate(R.layout.navigation_title_view, this, true)
    }
}
