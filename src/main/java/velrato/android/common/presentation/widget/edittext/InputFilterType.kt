package velrato.android.common.presentation.widget.edittext

/** What a CustomInputFilter lets through. */
enum class InputFilterType {
    /** Letters and digits only (IBAN / account numbers). */
    BANK_ACCOUNT,

    /** Anything but emoji and other pictographic symbols. */
    NO_EMOJI
}
