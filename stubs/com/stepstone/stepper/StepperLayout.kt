// Stand-in for the StepStone stepper library (com.stepstone.stepper), which no registry serves:
// a stepper showing one step fragment at a time with back and next/complete buttons. The
// listener keeps the R8 names the app overrides: c = completed, b = returned from the first
// step, d = step selected, a = verification error (never raised here).
package com.stepstone.stepper

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.stepstone.stepper.adapter.AbstractFragmentStepAdapter

class StepperLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    interface StepperListener {
        fun a()
        fun b()
        fun c()
        fun d()
    }

    private val container = FrameLayout(context).also { it.id = View.generateViewId() }
    private val backButton = Button(context).also { it.text = "<" }
    private val nextButton = Button(context).also { it.text = ">" }

    lateinit var adapter: AbstractFragmentStepAdapter
        private set

    private var listener: StepperListener? = null

    var currentStepPosition = 0
        set(value) {
            field = value
            showStep()
            listener?.d()
        }

    init {
        orientation = VERTICAL
        addView(container, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        val buttons = LinearLayout(context)
        buttons.addView(backButton)
        buttons.addView(nextButton)
        addView(buttons)
        backButton.setOnClickListener {
            if (currentStepPosition > 0) currentStepPosition -= 1 else listener?.b()
        }
        nextButton.setOnClickListener {
            // Moves on without asking the step to verify itself, unlike StepStone, which calls the
            // step's verifyStep first and stays on an error.
            if (currentStepPosition < adapter.getCount() - 1) currentStepPosition += 1 else listener?.c()
        }
    }

    fun setAdapter(adapter: AbstractFragmentStepAdapter) {
        this.adapter = adapter
        val transaction = adapter.fragmentManager.beginTransaction()
        for (position in 0 until adapter.getCount()) {
            transaction.add(container.id, adapter.c(position), "step$position")
        }
        transaction.commitNowAllowingStateLoss()
        showStep()
    }

    fun setListener(listener: StepperListener) {
        this.listener = listener
    }

    fun setCompleteButtonEnabled(enabled: Boolean) {
        // Here one button is both next and complete, so this affects every step; StepStone keeps a
        // separate complete button.
        nextButton.isEnabled = enabled
    }

    fun setCompleteButtonColor(color: Int) {
        nextButton.setBackgroundColor(color)
    }

    private fun showStep() {
        val transaction = adapter.fragmentManager.beginTransaction()
        for (position in 0 until adapter.getCount()) {
            val step = adapter.c(position)
            if (position == currentStepPosition) transaction.show(step) else transaction.hide(step)
        }
        transaction.commitNowAllowingStateLoss()
    }
}
