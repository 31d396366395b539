package velrato.android.virtuagym.presentation.screen.schedule.webview

/**
 * The club's web schedule. Its close button finishes the host screen (ViewClickDispatcher case 3);
 * removeSignal removes this fragment (MultiTypeCallback case 24).
 */
class ClubWebSchedule : ClubScheduleWebViewFragment() {

    companion object {
        fun newInstance(url: String): ClubWebSchedule = ClubWebSchedule().withUrl(url)
    }
}
