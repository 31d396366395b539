/*
 * Names two social search types: MEMBER and GROUP.
 */
package velrato.android.virtuagym.presentation.screen.socialsearch.model

enum class SocialSearchType {
    MEMBER,
    GROUP,
}
