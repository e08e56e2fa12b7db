/*
 * Keeps the signed-in account and place in memory and mirrors each as JSON in SPUtils preferences
 * so they outlive the process. restore() reloads both from preferences, then watches the auth
 * login state. When the state is true, it parses the token and saves whatever account or place the
 * token carries. On any other value it clears both from memory and from preferences. The getters
 * read only the in-memory fields and fall back to defaults when those are null, so they show
 * stored values only after restore() has run.
 */
package com.cyvodex.app.base.manager.user

import app.auth.AuthManager
import app.session.UserSession
import com.google.gson.Gson
import com.cyvodex.app.base.model.IgnoreProguard
import com.cyvodex.app.base.model.entity.Account
import com.cyvodex.app.base.model.entity.Organization
import com.cyvodex.app.base.model.entity.Place
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import vendor.auth.token.jwt.util.JwtParser

/**
 * The private constructor leaves the lazily created companion instance as the only way to reach
 * this class.
 */
class UserManager private constructor() : UserSession {

    /**
     * Stays null until restored or saved, and goes back to null on logout.
     */
    private var account: Account? = null

    private var place: Place? = null

    companion object {
        /**
         * The lazy delegate creates the object on first access, and every alias below returns that
         * same object.
         */
        @get:JvmName("instanceLazy")
        val instance: UserSession
                by lazy { UserManager() }

        // The other names the callers reach the session by.
        @get:JvmName("sessionValue")
        val session get() = instance
        @get:JvmName("lazyInstanceValue")
        val lazyInstance get() = instance
        fun getInstance() = instance
        fun instance() = instance
        fun getSession() = instance
        fun session() = instance
        fun currentSession() = instance
        fun getLazyInstance() = instance
        fun requireInstance() = instance
        fun getUserSession() = instance
    }

    /**
     * Target type for the token parse in restore(); either field may come back null.
     */
    inner class JWT(
            var Account:Account? = null,
            var Place: Place? = null
    ) : IgnoreProguard

    override fun restore() {
        // A missing key gives null and skips parsing, and malformed JSON is logged and also leaves
        // the field null.
        account = SPUtils.getInstance().getString("Account.Content", null)?.run {
            try {
                Gson().fromJson(this, Account::class.java)
            } catch (e: Exception) {
                LogUtils.e("json to object error\n$this")
                null
            }
        }

        place = SPUtils.getInstance().getString("PLACE.Content", null)?.run {
            try {
                Gson().fromJson(this, Place::class.java)
            } catch (e: Exception) {
                LogUtils.e("json to object error\n$this")
                null
            }
        }

        // The observer is registered without a lifecycle owner, so it sees every login-state
        // change from here on.
        AuthManager.instance.loginState.observeForever {
            // Comparing to true lets a null state fall into the clearing branch along with false.
            if (it == true) {
                //更新缓存的帐号信息和场所信息
                val jwt = JwtParser.parse(AuthManager.instance.token, JWT::class.java)
                // Only non-null parts of the token overwrite the cache, so a token without a Place
                // keeps the previously cached place; a null parse result changes nothing.
                jwt?.Account?.apply {
                    saveAccount(this)
                }
                jwt?.Place?.apply {
                    savePlace(this)
                }
            } else {
                removeCachedUser()
            }
        }
    }

    override fun getAccount2(): Account? = account

    /**
     * Returns a new empty Organization instead of null when there is no account or no organization
     * on it.
     */
    override fun getOrganization(): Organization {
        account?.organization?.apply {
            return this
        }
        return Organization()
    }

    override fun getPlace2(): Place? = place

    /**
     * Returns -1 when there is no account or it has no type code.
     */
    override fun getType(): Int {
        account?.typeCode?.apply {
            return this
        }
        return -1
    }

    /**
     * Returns an empty string when there is no place or it has no id.
     */
    override fun getPlaceId(): String {
        place?.place_ID?.apply {
            return this
        }
        return ""
    }

    /**
     * Falls back to "1" when the code is absent, so despite the nullable type this path never
     * returns null.
     */
    override fun getOrganizationCode(): String? {
        account?.organization?.code?.apply {
            return this
        }
        return "1"
    }

    override fun isLoggedIn(): Boolean {
        // Being logged in means holding at least one of the four role flags, so an account with
        // none of them counts as logged out.
        if (isPlaceManager() || isReligionManager() || isAcademyManager() || isGrider()) {
            return true
        }
        return false
    }

    override fun isAcademyManager(): Boolean {
        // A null account or null flag compares unequal to true and reads as false.
        if (account?.isAcademyManager == true) {
            return true
        }
        return false
    }

    override fun isGrider(): Boolean {
        if (account?.isGrider == true) {
            return true
        }
        return false
    }

    override fun isReligionManager(): Boolean {
        if (account?.isReligionManager == true) {
            return true
        }
        return false
    }

    override fun isPlaceManager(): Boolean {
        if (account?.isPlaceManager == true) {
            return true
        }
        return false
    }

    /**
     * Field and preference are updated together under the same key restore() reads, so memory and
     * storage stay in step.
     */
    private fun saveAccount(account: Account?) {
        this.account = account
        //save account
        SPUtils.getInstance().put("Account.Content", Gson().toJson(account))
    }

    private fun savePlace(place: Place?) {
        this.place = place
        //save Place
        SPUtils.getInstance().put("PLACE.Content", Gson().toJson(place))
    }

    private fun removeCachedUser() {
        SPUtils.getInstance().remove("Account.Content")
        SPUtils.getInstance().remove("PLACE.Content")
        this.account = null
        this.place = null
    }
}
