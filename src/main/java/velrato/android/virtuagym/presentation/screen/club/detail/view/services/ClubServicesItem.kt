/*
 * Service names for ClubServicesCard: one line each, hidden when empty.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.view.services

data class ClubServicesItem(val services: List<String>)
