package velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.advancedinfo

import java.math.BigInteger

/** Checks the bank details typed in the add-client bank form: an account number, when given, must be a valid IBAN. */
class ClientBankInfoPresenter {

    interface View {
        fun getAccountNumber(): String
        fun getAccountHolder(): String
        fun getHolderPlace(): String
        fun getBicCode(): String
        fun setBicCode(bicCode: String)
        fun clearAccountNumberError()
        fun showAccountNumberError()
    }

    /**
     * Must be set before validate, or it throws UninitializedPropertyAccessException.
     */
    lateinit var view: View

    /** Shows or clears the account number error; true when the form may be sent. */
    fun validate(): Boolean {
        val accountNumber = view.getAccountNumber()
        // Bank details are optional: an empty number passes and clears the error.
        val valid = accountNumber.isEmpty() || isValidIban(accountNumber)
        if (valid) view.clearAccountNumberError() else view.showAccountNumberError()
        return valid
    }

    private fun isValidIban(iban: String): Boolean {
        // Any space or dash fails here, so a grouped "GB82 WEST ..." is rejected.
        if (iban.length < 15 || !iban.all { it.isLetterOrDigit() }) return false
        // The first four characters move to the end, e.g. "GB82WEST12345698765432" becomes
        // "WEST12345698765432GB82".
        val rearranged = (iban.substring(4) + iban.substring(0, 4)).uppercase()
        // Letters become two digits, A=10 through Z=35, e.g. 'W' becomes "32".
        val digits = rearranged.map { if (it.isDigit()) it.toString() else (it - 'A' + 10).toString() }.joinToString("")
        // The IBAN is valid when the resulting number mod 97 is 1.
        return BigInteger(digits).mod(BigInteger.valueOf(97)) == BigInteger.ONE
    }
}
