/*
 * Declares the account-security actions a screen hands off to its implementer.
 */
package app.account.callback

interface AccountSecurityCallback {
    fun bindPhone()
    fun realNameVerify()
    fun loginPassword()
    fun payPassword()
    fun cancelAccount()
}
