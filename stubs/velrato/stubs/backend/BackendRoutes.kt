// Stand-in for the club API backend (the vendor's HTTP JSON API, which can't be had): the routes of
// the feature areas, each in its own file, answering from the store's tables.
package velrato.stubs.backend

/** One area's endpoints: an answer (its value may be null) for a call it serves, else null. */
fun interface BackendRoutes {

    class Answer(val value: Any?)

    /** An answer value that is sent as it is, without the API envelope. */
    class Bare(val body: Any?)

    fun route(call: BackendServer.Call, store: BackendStore): Answer?

    companion object {
        /** The area route files, asked in this order after the server's own routes. */
        val areas: List<BackendRoutes> = listOf(
            ActivityRoutes,
            MessageRoutes,
            ImageRoutes,
            ScheduleRoutes,
            IabPaymentRoutes,
            HabitRoutes,
            CheckInBarcodeRoutes,
            BodyMetricRoutes,
            ClubFinderRoutes,
            SocialRoutes,
            WorkoutRoutes,
            DiaryRoutes,
            VimeoRoutes,
            CoachRoutes,
            ProfileRoutes,
            PrivacyRoutes,
            FoodRoutes,
            GroupRoutes,
            ChallengeRoutes,
        )
    }
}
