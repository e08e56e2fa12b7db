package com.cyvodex.minzongwei.manager.account

import com.cyvodex.app.base.manager.user.UserManager
import com.cyvodex.app.base.model.entity.Account
import com.cyvodex.app.base.model.entity.Organization
import com.cyvodex.app.base.model.entity.Place

/**
 * The signed-in account as the old version's screens read it: a view over the main version's
 * session (UserManager), under the names those screens use.
 */
class AccountManager private constructor() {

    companion object {
        @get:JvmName("instanceValue")
        val instance: AccountManager by lazy { AccountManager() }

        fun get() = instance
        fun getInstance() = instance
        fun instance() = instance
    }

    private val session get() = UserManager.instance

    fun getAccount(): Account? = session.getAccount()

    fun account(): Account? = getAccount()

    fun getUser(): Account? = getAccount()

    @get:JvmName("currentAccountValue")
    val currentAccount: Account? get() = getAccount()

    fun getOrganization(): Organization = session.getOrganization()

    fun getOrganizationCode(): String = session.getOrganizationCode().orEmpty()

    @get:JvmName("currentOrganizationCodeValue")
    val currentOrganizationCode: String get() = getOrganizationCode()

    fun getPlace(): Place? = session.getPlace()

    /**
     * Whether the account is an operator of the religious-affairs committee (民宗委), the
     * religion-manager account type.
     */
    fun isMZWOperator(): Boolean = session.isReligionManager()
}
