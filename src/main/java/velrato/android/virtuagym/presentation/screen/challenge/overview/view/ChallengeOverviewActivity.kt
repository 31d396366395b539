package velrato.android.virtuagym.presentation.screen.challenge.overview.view

import velrato.android.virtuagym.presentation.base.FitnessBaseActivity

/**
 * The challenge overview (opened by the challenge card; the extras "extra_prefilled_query" and
 * "ENABLE_HISTORY_MODE"). Only what the card's openings need so far.
 */
class ChallengeOverviewActivity : FitnessBaseActivity()
