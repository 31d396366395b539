// Stand-in for the StepStone stepper library (com.stepstone.stepper), which no registry serves:
// the fragment step adapter, with the R8 name the app calls (c = findStep).
package com.stepstone.stepper.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

abstract class AbstractFragmentStepAdapter(val fragmentManager: FragmentManager, val context: Context) {

    private val steps = HashMap<Int, Fragment>()

    abstract fun createStep(position: Int): Fragment

    abstract fun getCount(): Int

    /** The step fragment at [position], created once. */
    fun c(position: Int): Fragment = steps.getOrPut(position) { createStep(position) }
}
