package velrato.android.virtuagym.presentation.screen.club.finder.view

/** The club finder's panel state, shared by its animations: OPENING while the list slides in, LIST when the list of clubs is up, EMPTY when no club matched and the footer is up. */
class ClubFinderStateHandler {

    class State {
        var current: Int = OPENING
            private set

        /**
         * Any value is accepted; nothing checks that it is one of the three.
         */
        fun transitionTo(state: Int) {
            current = state
        }
    }

    companion object {
        const val OPENING = 1
        const val LIST = 2
        const val EMPTY = 3

        /**
         * One State for the whole process, shared by every club finder screen; each opening sets
         * it back to OPENING.
         */
        @JvmField
        val state = State()
    }
}
