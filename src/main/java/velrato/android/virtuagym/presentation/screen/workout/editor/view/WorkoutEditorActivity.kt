/*
 * Implements WorkoutEditorView as an Android screen. It finds the field views and sets up three
 * lists: a horizontal day strip, a vertical list of the selected day's activities, and a
 * horizontal list of image results. It routes clicks and the image query to the presenter, which
 * then drives the screen through the methods here. Goal, difficulty, privacy and duration choices
 * share one single-choice dialog builder, whose options carry the enum name or the week count as
 * key. Activities picked in the activity browser come back through onActivityResult and join the
 * selected day. Leaving by back or by discard asks for confirmation first.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.view

import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.view.ViewClickDispatcher
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import velrato.android.activity_core.domain.model.plandefinition.Privacy
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.domain.model.goal.Goal
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionItem
import velrato.android.ui.activity.presentation.screen.activity.browser.view.ActivityBrowserActivity
import velrato.android.ui.activity.presentation.screen.activity.browser.view.ActivityBrowserResult
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.workout.editor.model.LinkedActivitiesWorkoutEditorListItem
import velrato.android.virtuagym.presentation.screen.workout.editor.model.WorkoutEditorActivityItem
import velrato.android.virtuagym.presentation.screen.workout.editor.model.WorkoutEditorConstructionParameters
import velrato.android.virtuagym.presentation.screen.workout.editor.model.WorkoutEditorImageItem
import velrato.android.virtuagym.presentation.screen.workout.editor.presenter.WorkoutEditorPresenter
import velrato.android.virtuagym.pro.kaisacoaching.R

/** The workout editor screen: the plan's fields, the day strip, the selected day's activities, the cover image search, save and discard. */
class WorkoutEditorActivity : BaseActivity(), WorkoutEditorView, WorkoutEditorImagesAdapter.Listener {

    /**
     * Injected in onCreate.
     */
    lateinit var presenter: WorkoutEditorPresenter

    private lateinit var nameField: EditText
    private lateinit var descriptionField: EditText
    private lateinit var goalView: TextView
    private lateinit var difficultyView: TextView
    private lateinit var durationView: TextView
    private lateinit var privacyView: TextView
    private lateinit var dayTitle: TextView
    private lateinit var emptyView: TextView
    private lateinit var progressView: View
    private lateinit var imageQuery: EditText

    val daysAdapter = WorkoutEditorDaysAdapter()
    val imagesAdapter = WorkoutEditorImagesAdapter(this)
    /**
     * The selected day's rows as last passed to showItems. The activity list adapter reads them by
     * position.
     */
    var items: List<ListItem> = emptyList()
        private set

    private val itemsAdapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = items.size

        // Every row uses the same layout, whose root must be a TextView because onBindViewHolder
        // casts it.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.view_holder_workout_editor_activity, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = itemText(items[position])
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as VelratoAppBase).component.inject(this)
        setContentView(R.layout.activity_workout_editor)
        // isCreatingWorkout reads only the intent extra, so it works before presenter.onCreate.
        setTitle(if (isCreatingWorkout()) R.string.workout_editor_new_title else R.string.workout_editor_edit_title)
        nameField = findViewById(R.id.workout_name)
        descriptionField = findViewById(R.id.workout_description)
        goalView = findViewById(R.id.workout_goal)
        difficultyView = findViewById(R.id.workout_difficulty)
        durationView = findViewById(R.id.workout_duration)
        privacyView = findViewById(R.id.workout_privacy)
        dayTitle = findViewById(R.id.day_title)
        emptyView = findViewById(R.id.day_empty)
        progressView = findViewById(R.id.progress)
        imageQuery = findViewById(R.id.image_query)
        findViewById<RecyclerView>(R.id.day_list).apply {
            layoutManager = LinearLayoutManager(this@WorkoutEditorActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = daysAdapter
        }
        findViewById<RecyclerView>(R.id.activity_list).apply {
            layoutManager = LinearLayoutManager(this@WorkoutEditorActivity)
            adapter = itemsAdapter
        }
        findViewById<View>(R.id.image_label).setOnClickListener(ViewClickDispatcher(imagesAdapter, 12))
        findViewById<RecyclerView>(R.id.image_list).apply {
            layoutManager = LinearLayoutManager(this@WorkoutEditorActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = imagesAdapter
        }
        goalView.setOnClickListener { presenter.onGoalClicked() }
        difficultyView.setOnClickListener { presenter.onDifficultyClicked() }
        durationView.setOnClickListener { presenter.onDurationClicked() }
        privacyView.setOnClickListener { presenter.onPrivacyClicked() }
        findViewById<View>(R.id.day_menu).setOnClickListener(WorkoutEditorClickListener(this, 0))
        findViewById<View>(R.id.add_activity).setOnClickListener(WorkoutEditorClickListener(this, 1))
        findViewById<View>(R.id.save).setOnClickListener { presenter.onSaveClicked() }
        findViewById<View>(R.id.discard).setOnClickListener { presenter.onDiscardClicked() }
        // Every text change starts a search, and searchImages ignores blank text.
        imageQuery.doAfterTextChanged { searchImages(it?.toString().orEmpty()) }
        // Called last, so every view the presenter drives has already been found.
        presenter.onCreate(this)
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    /**
     * A linked row shows its members' names joined with " + ", for example "Squat + Lunge".
     */
    private fun itemText(item: ListItem): String = when (item) {
        is WorkoutEditorActivityItem -> item.name
        is LinkedActivitiesWorkoutEditorListItem -> item.activities.joinToString(" + ") { it.name }
        else -> ""
    }

    private fun searchImages(query: String) {
        if (query.isBlank()) return
        // Each result replaces the whole image list. An error shows a toast with its message.
        presenter.searchImages(query).subscribe({
            imagesAdapter.items = it
            imagesAdapter.notifyDataSetChanged()
        }, { showError(it.message ?: "") })
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results of the activity browser request are handled.
        if (requestCode != Navigator.REQUEST_ACTIVITY_FLOW || resultCode != Activity.RESULT_OK) return
        val result = data?.getSerializableExtra(ActivityBrowserActivity.EXTRA_RESULT) as? ActivityBrowserResult ?: return
        // Takes the whole selection's ids, or, when there is no selection, the edited activity's
        // definition id. The list is empty when neither exists.
        val ids = result.selection?.activityIds ?: listOfNotNull(result.editableData?.activity?.activityDefinitionId)
        presenter.onActivitiesSelected(ids)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back never leaves directly; only the dialog's confirm button finishes the screen.
        showDiscardDialog()
    }

    override fun onImageClicked() {
        imageQuery.requestFocus()
    }

    override fun onImageSelected(item: WorkoutEditorImageItem) {
        presenter.onImageSelected(item)
    }

    /**
     * The presenter reads this on save and sets it when a plan is shown.
     */
    override var name: String
        get() = nameField.text.toString()
        set(value) {
            nameField.setText(value)
        }

    override val description: String
        get() = descriptionField.text.toString()

    override fun showGoal(goal: Goal) {
        goalView.text = getString(R.string.workout_editor_goal, getString(goal.nameId))
    }

    override fun showDifficulty(difficulty: Difficulty) {
        difficultyView.text = getString(R.string.workout_editor_difficulty, getString(difficulty.nameId))
    }

    override fun showDuration(duration: Int) {
        durationView.text = resources.getQuantityString(R.plurals.workout_editor_duration_weeks, duration, duration)
    }

    /**
     * Preselects the first option flagged selected; with none flagged, indexOfFirst gives -1 and
     * nothing is checked. Picking an entry calls the listener with that option and closes the
     * dialog.
     */
    private fun showOptions(title: Int, options: List<BottomSheetFilterOptionItem>, listener: (BottomSheetFilterOptionItem) -> Unit) {
        AlertDialog.Builder(this)
            .setTitle(title)
            .setSingleChoiceItems(options.map { it.name }.toTypedArray(), options.indexOfFirst { it.isSelected }) { dialog, which ->
                listener(options[which])
                dialog.dismiss()
            }
            .show()
    }

    override fun showWorkoutPicker(goals: ArrayList<*>, selectedGoal: Goal, listener: (BottomSheetFilterOptionItem) -> Unit) {
        // The list is untyped, so each entry is cast to Goal. Its key is the constant name, which
        // the presenter turns back into a Goal with valueOf.
        showOptions(R.string.workout_editor_goal_title, goals.map {
            val goal = it as Goal
            BottomSheetFilterOptionItem(goal.name, getString(goal.nameId), goal == selectedGoal)
        }, listener)
    }

    override fun showDifficultyFilter(difficultyBackup: Difficulty, listener: (BottomSheetFilterOptionItem) -> Unit) {
        showOptions(R.string.workout_editor_difficulty_title, Difficulty.values().map {
            BottomSheetFilterOptionItem(it.name, getString(it.nameId), it == difficultyBackup)
        }, listener)
    }

    override fun showPrivacyPicker(privacyBackup: Privacy, listener: (BottomSheetFilterOptionItem) -> Unit) {
        showOptions(R.string.workout_editor_privacy_title, Privacy.values().map {
            BottomSheetFilterOptionItem(it.name, getString(it.nameId), it == privacyBackup)
        }, listener)
    }

    override fun showPrivacy(privacy: Privacy) {
        privacyView.text = getString(R.string.workout_editor_privacy, getString(privacy.nameId))
    }

    override fun showDayPicker(maxWeeks: Int, listener: (BottomSheetFilterOptionItem) -> Unit) {
        // Keys are the week counts as text, from "1" up to maxWeeks.
        showOptions(R.string.workout_editor_duration_title, (1..maxWeeks).map {
            BottomSheetFilterOptionItem(it.toString(), resources.getQuantityString(R.plurals.workout_editor_duration_weeks, it, it))
        }, listener)
    }

    override fun showDayIndex(number: Int) {
        dayTitle.text = getString(R.string.workout_editor_day, number)
    }

    override fun showDayTitle(number: Int) {
        // Uses the name typed so far, or the new-workout title when the field is empty.
        title = getString(R.string.workout_editor_day_title, nameField.text.toString().ifEmpty { getString(R.string.workout_editor_new_title) }, number)
    }

    override fun showKeyboard() {
        nameField.requestFocus()
    }

    override fun showDays(dayListItems: ArrayList<*>) {
        @Suppress("UNCHECKED_CAST")
        daysAdapter.items = dayListItems as List<ListItem>
        daysAdapter.notifyDataSetChanged()
    }

    override fun showNoDays() = showEmptyState()

    override fun showDayItems(dayItemListItems: ArrayList<*>) {
        @Suppress("UNCHECKED_CAST")
        showItems(dayItemListItems as List<ListItem>)
    }

    override fun showItems(items: List<ListItem>) {
        this.items = items
        // The empty view follows the list on every call.
        emptyView.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        itemsAdapter.notifyDataSetChanged()
    }

    override fun showEmptyState() {
        emptyView.visibility = View.VISIBLE
    }

    override fun showCreateDay() = updateDays()

    override fun showBack() {
        finish()
    }

    override fun showRemoveConfirmation() = showDiscardDialog()

    override fun hideKeyboard() {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(nameField.windowToken, 0)
    }

    override fun showLoading() = showProgress()

    /**
     * Without the extra, the parameters carry local id 0, which the presenter treats as a new
     * plan.
     */
    override fun getConstructionParameters(): WorkoutEditorConstructionParameters =
        intent.getSerializableExtra(EXTRA_PARAMETERS) as? WorkoutEditorConstructionParameters
            ?: WorkoutEditorConstructionParameters(0L, 0L, null, null)

    override fun showProgress() {
        progressView.visibility = View.VISIBLE
    }

    override fun dismissProgress() {
        progressView.visibility = View.GONE
    }

    /**
     * Reads the intent again on each call.
     */
    override fun isCreatingWorkout(): Boolean = getConstructionParameters().planDefinitionLocalId == 0L

    override fun showError(message: String) {
        Toast.makeText(this, getString(R.string.workout_editor_error, message), Toast.LENGTH_LONG).show()
    }

    override fun hideFilters() {
    }

    /**
     * The strip ends with the "+ day" tile, which is not counted; for example, 4 tiles mean 3
     * days.
     */
    override fun getDayCount(): Int = daysAdapter.items.size - 1

    override fun showDayAdded(dayIndex: Int) {
        // Animates one tile in at dayIndex. The adapter's items list itself is replaced only by
        // showDays.
        daysAdapter.notifyItemInserted(dayIndex)
    }

    override fun showDayRemoved(dayIndex: Int) {
        daysAdapter.notifyItemRemoved(dayIndex)
    }

    override fun showLoadingView() = showProgress()

    override fun showDiscardDialog() {
        AlertDialog.Builder(this)
            .setMessage(R.string.workout_editor_discard_message)
            .setPositiveButton(R.string.workout_editor_discard) { _, _ -> finish() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    override fun notifyDayMoved(draggedItemPosition: Int, droppedItemPosition: Int) {
        daysAdapter.notifyItemMoved(draggedItemPosition, droppedItemPosition)
    }

    override fun showSavedMessage() {
        Toast.makeText(this, R.string.workout_editor_saved, Toast.LENGTH_SHORT).show()
    }

    override fun setSaveEnabled(isEnabled: Boolean) {
        findViewById<View>(R.id.save).isEnabled = isEnabled
    }

    override fun showDayMenu(menuOptions: ArrayList<WorkoutEditorDayMenuOption>) {
        AlertDialog.Builder(this)
            .setItems(menuOptions.map { getString(it.nameResId) }.toTypedArray()) { _, which ->
                presenter.onDayMenuOptionSelected(menuOptions[which])
            }
            .show()
    }

    override fun updateDays() {
        daysAdapter.notifyDataSetChanged()
    }

    /**
     * Passes the title straight through to the platform setTitle.
     */
    override fun setTitle(title: String) {
        super.setTitle(title)
    }

    override fun showDescriptionEditor(description: String) {
        descriptionField.setText(description)
    }

    companion object {
        const val EXTRA_PARAMETERS = "workout_editor_parameters"

        fun newIntent(context: Context, parameters: WorkoutEditorConstructionParameters?): Intent =
            Intent(context, WorkoutEditorActivity::class.java).putExtra(EXTRA_PARAMETERS, parameters)
    }
}
