package velrato.android.virtuagym.presentation.screen.schedule.webview

/**
 * The club's flexible schedule page. Its close button finishes the host screen
 * (ViewClickDispatcher case 2); removeSignal removes this fragment (MultiTypeCallback case 23).
 */
class ClubFlexibleSchedule : ClubScheduleWebViewFragment() {

    companion object {
        fun newInstance(url: String): ClubFlexibleSchedule = ClubFlexibleSchedule().withUrl(url)
    }
}
