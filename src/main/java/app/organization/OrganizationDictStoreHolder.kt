package app.organization

import com.cyvodex.app.base.manager.organization.OrganizationDictManager

/**
 * The organization dictionary store (OrganizationDictManager) as the interface.
 */
object OrganizationDictStoreHolder {
    val instance: OrganizationDictStore get() = OrganizationDictManager.instance
}
