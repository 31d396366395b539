/*
 * Shows one stored plan's detail as a one-row list whose only row is a header built from the plan,
 * with an optional message and a "make custom plan" button. The intent carries the plan id, a
 * selected date and a message resource id. onCreate wires the list and the message, then hands the
 * id to the presenter, which reports back through the View methods here. showPlan stores the
 * header item and refreshes the list, so the list has zero rows until then. The presenter is
 * injected in onCreate before first use and released in onDestroy.
 */
package velrato.android.virtuagym.presentation.screen.workout.detail.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.virtuagym.presentation.screen.workout.detail.presenter.WorkoutDetailPresenter
import velrato.android.virtuagym.presentation.screen.workout.detail.view.header.WorkoutDetailHeaderItemDelegateAdapter
import velrato.android.virtuagym.pro.kaisacoaching.R

/** The workout detail of a stored plan (EXTRA_PLAN_ID, its server id): the header with its tabs, and a message when one is given (EXTRA_MESSAGE_RES_ID). */
class WorkoutDetailActivity : BaseActivity(), WorkoutDetailPresenter.View {

    /**
     * Set by the injection in onCreate and must not be read before it.
     */
    lateinit var presenter: WorkoutDetailPresenter

    private val headerAdapter = WorkoutDetailHeaderItemDelegateAdapter()
    /**
     * Content of the single row. It stays null until showPlan, which keeps the row count at 0.
     */
    var header: WorkoutDetailHeaderItemDelegateAdapter.HeaderItem? = null
        private set

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        // There is at most one row, the header.
        override fun getItemCount(): Int = if (header == null) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = headerAdapter.onCreateViewHolder(parent)

        // This is only bound while getItemCount is 1, which means header is set, so the !! holds.
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = headerAdapter.onBindViewHolder(holder, header!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as VelratoAppBase).component.inject(this)
        setContentView(R.layout.activity_workout_detail)
        setTitle(R.string.workout_detail_title)
        findViewById<RecyclerView>(R.id.list).apply {
            layoutManager = LinearLayoutManager(this@WorkoutDetailActivity)
            adapter = this@WorkoutDetailActivity.adapter
        }
        // 0 is the value newIntent writes for a null message id, so in that case no message view
        // is shown.
        val messageResId = intent.getIntExtra(EXTRA_MESSAGE_RES_ID, 0)
        if (messageResId != 0) {
            findViewById<TextView>(R.id.message).apply {
                setText(messageResId)
                visibility = View.VISIBLE
            }
        }
        // A missing plan id is read as 0L.
        presenter.onCreate(this, intent.getLongExtra(EXTRA_PLAN_ID, 0L))
    }

    override fun onDestroy() {
        // The presenter is released before the activity's own teardown.
        presenter.onDestroy()
        super.onDestroy()
    }

    /**
     * Falls back to the current time when the extra is absent or is not a Timestamp.
     */
    override fun getSelectedDate(): Timestamp = intent.getSerializableExtra(EXTRA_SELECTED_DATE) as? Timestamp ?: Timestamp.now()

    override fun showPlan(plan: PlanDefinition) {
        // Each call replaces the header and binds the button's listener again, to the new plan.
        header = WorkoutDetailHeaderItemDelegateAdapter.HeaderItem(plan)
        findViewById<View>(R.id.make_custom_plan).apply {
            visibility = View.VISIBLE
            setOnClickListener { presenter.makeCustomPlan(plan) }
        }
        // A full refresh is used because the row count can change from 0 to 1.
        adapter.notifyDataSetChanged()
    }

    companion object {
        const val EXTRA_PLAN_ID = "plan_id"
        const val EXTRA_SELECTED_DATE = "selected_date"
        const val EXTRA_MESSAGE_RES_ID = "message_res_id"

        /**
         * A null messageResId is stored as 0, which onCreate reads as "no message".
         */
        fun newIntent(context: Context, planId: Long, selectedDate: Timestamp, messageResId: Int?): Intent =
            Intent(context, WorkoutDetailActivity::class.java)
                .putExtra(EXTRA_PLAN_ID, planId)
                .putExtra(EXTRA_SELECTED_DATE, selectedDate)
                .putExtra(EXTRA_MESSAGE_RES_ID, messageResId ?: 0)
    }
}
