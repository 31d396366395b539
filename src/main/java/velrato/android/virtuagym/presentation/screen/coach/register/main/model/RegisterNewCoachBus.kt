/*
 * Both subjects live in the companion, so every bus instance publishes to the same two
 * process-wide streams. A PublishSubject delivers each event only to subscribers present at that
 * moment.
 */
package velrato.android.virtuagym.presentation.screen.coach.register.main.model

import rx.subjects.PublishSubject

/** Events of the register-as-coach steps (ActionClickListener cases 22, 23). */
class RegisterNewCoachBus {
    companion object {
        @JvmField
        val basicInfoSubmitted: PublishSubject<Void?> = PublishSubject.create()

        @JvmField
        val surveySubmitted: PublishSubject<Void?> = PublishSubject.create()
    }
}
