/*
 * Declares the operations the workout editor presenter and its helpers call on the screen. They
 * read and write fields such as name and description, open pickers that report choices through
 * listener callbacks, update the day list and day items, and control progress, keyboard, dialogs
 * and finishing. PresenterActionHandler pairs dismissProgress with finish or a day click, and
 * WorkoutEditorClickListener supplies the options for showDayMenu.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.view

import android.content.Intent
import velrato.android.activity_core.domain.model.plandefinition.Privacy
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.domain.model.goal.Goal
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionItem
import velrato.android.virtuagym.presentation.screen.workout.editor.model.WorkoutEditorConstructionParameters

interface WorkoutEditorView {
    /**
     * name is writable, unlike description, so it can be set as well as read.
     */
    var name: String
    val description: String
    fun showGoal(goal: Goal)
    fun showDifficulty(difficulty: Difficulty)
    fun showDuration(duration: Int)
    fun showWorkoutPicker(
        goals: ArrayList<*>,
        selectedGoal: Goal,
        listener: (BottomSheetFilterOptionItem) -> Unit
    )

    fun showDayIndex(number: Int)
    fun showDayTitle(number: Int)
    fun showKeyboard()
    fun showDays(dayListItems: ArrayList<*>)
    fun showNoDays()
    fun showDayItems(dayItemListItems: ArrayList<*>)
    fun showEmptyState()
    fun showCreateDay()
    fun showBack()
    fun showRemoveConfirmation()
    fun hideKeyboard()
    fun showLoading()
    fun getConstructionParameters(): WorkoutEditorConstructionParameters
    fun showProgress()
    fun dismissProgress()
    /**
     * PresenterActionHandler reads this to decide whether to track a workout-created analytics
     * event before finishing.
     */
    fun isCreatingWorkout(): Boolean
    fun showError(message: String)
    fun hideFilters()
    fun getDayCount(): Int
    fun showDayAdded(dayIndex: Int)
    fun showDayRemoved(dayIndex: Int)
    fun showLoadingView()
    fun showDiscardDialog()
    fun showPrivacyPicker(privacyBackup: Privacy, listener: (BottomSheetFilterOptionItem) -> Unit)
    fun showPrivacy(privacy: Privacy)
    fun notifyDayMoved(draggedItemPosition: Int, droppedItemPosition: Int)
    fun showSavedMessage()
    fun setSaveEnabled(isEnabled: Boolean)
    /**
     * maxWeeks sets how many entries the picker offers.
     */
    fun showDayPicker(maxWeeks: Int, listener: (BottomSheetFilterOptionItem) -> Unit)
    /**
     * WorkoutEditorClickListener always includes duplicate and adds delete only when the day list
     * has at least three items.
     */
    fun showDayMenu(menuOptions: ArrayList<WorkoutEditorDayMenuOption>)
    fun updateDays()
    fun showItems(items: List<ListItem>)
    fun setTitle(title: String)
    fun showDescriptionEditor(description: String)
    fun showDifficultyFilter(
        difficultyBackup: Difficulty,
        listener: (BottomSheetFilterOptionItem) -> Unit,
    )
    fun finish()
    fun startActivityForResult(intent: Intent, requestCode: Int)
}
