package velrato.android.virtuagym.presentation.screen.training.onboarding.view

/** Runs a function as a Runnable (an animation's end action); variant names the caller. */
class Function0Runnable(private val function: () -> Unit, val variant: Int) : Runnable {
    /**
     * variant is not read; every instance only runs its function.
     */
    override fun run() {
        function()
    }
}
