package velrato.android.virtuagym.data.location

import rx.subjects.PublishSubject

/** Carries the answer of the location settings resolution dialog (request 15) from the screen's onActivityResult to the LocationSettingsController that started it. */
class LocationSettingsBus {

    /** true when the user turned location on in the dialog. */
    fun onLocationSettingsDialogClicked(enabled: Boolean) {
        // A static subject: every bus instance posts to the same stream, and with no one listening
        // the answer is dropped.
        sLocationSettingsDialogClicked.onNext(enabled)
    }

    companion object {
        @JvmField
        val sLocationSettingsDialogClicked: PublishSubject<Boolean> = PublishSubject.create()
    }
}
