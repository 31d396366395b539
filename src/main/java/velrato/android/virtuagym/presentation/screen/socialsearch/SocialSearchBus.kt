package velrato.android.virtuagym.presentation.screen.socialsearch

import rx.subjects.BehaviorSubject

/** The social search query, shared by the members and groups pages (an empty query lists all). */
class SocialSearchBus {

    companion object {
        @JvmField
        val searchQuerySubject: BehaviorSubject<String> = BehaviorSubject.create()
    }
}
