package velrato.android.virtuagym.presentation.screen.socialsearch.model

/** The social search page to open on. */
enum class SocialSearchType {
    MEMBER,
    GROUP,
}
