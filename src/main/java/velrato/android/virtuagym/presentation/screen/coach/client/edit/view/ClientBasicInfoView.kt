package velrato.android.virtuagym.presentation.screen.coach.client.edit.view

/** The client's basic info form (names, birthday, email, phone), prefilled from a contact. */
interface ClientBasicInfoView {
    /** First name, last name, birthday, email, phone, as typed. */
    val values: List<String>
    /**
     * AddClientPresenter sends values first, ahead of the bank and address fields.
     */
    fun setFirstName(firstName: String)
    fun setLastName(lastName: String)
    fun setBirthday(birthday: String)
    fun setEmail(email: String)
    fun setPhoneNumber(phoneNumber: String)
}
