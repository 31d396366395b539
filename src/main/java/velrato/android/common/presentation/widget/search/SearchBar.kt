package velrato.android.common.presentation.widget.search

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.visible
import velrato.android.virtuagym.pro.kaisacoaching.R

/** A search field with a close button: it reports every text change and a tap on close. */
class SearchBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface OnQueryTextChangedListener {
        fun onQueryTextChanged(text: String?)
    }

    interface SearchBarClosedListener {
        fun onSearchBarClosed()
    }

    private var queryListener: OnQueryTextChangedListener? = null
    private var closedListener: SearchBarClosedListener? = null
    private val query: EditText

    init {
        LayoutInflater.from(context).inflate(R.layout.view_search_bar, this, true)
        query = findViewById(R.id.search_query)
        query.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                queryListener?.onQueryTextChanged(s?.toString())
            }
        })
        findViewById<ImageButton>(R.id.search_close).setOnClickListener {
            closedListener?.onSearchBarClosed()
        }
    }

    fun setOnQueryTextChangedListener(listener: OnQueryTextChangedListener) {
        queryListener = listener
    }

    fun setSearchBarClosedListener(listener: SearchBarClosedListener) {
        closedListener = listener
    }

    /** Shows the bar with its field focused, or hides it and clears the query. */
    fun show(show: Boolean) {
        if (show) {
            visible()
            query.requestFocus()
        } else {
            query.setText("")
            gone()
        }
    }
}
