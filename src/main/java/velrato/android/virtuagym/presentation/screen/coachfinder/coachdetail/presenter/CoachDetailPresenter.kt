package velrato.android.virtuagym.presentation.screen.coachfinder.coachdetail.presenter

import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition

/** Holds the plans of the coach whose detail is shown. */
class CoachDetailPresenter {

    /**
     * Starts empty, so reading it before plans are set gives no plans rather than null.
     */
    var plans: ArrayList<PlanDefinition> = ArrayList()
}
