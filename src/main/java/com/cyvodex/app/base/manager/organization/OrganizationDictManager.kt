/*
 * Builds an in-memory organization tree from a JSON dict and answers lookups on it. refresh walks
 * it depth first, filling a child map, a parent map and a list with each parent before its
 * children. Every lookup goes through getAll, which rebuilds the tree whenever root is null, so a
 * failed parse is retried on the next call.
 */
package com.cyvodex.app.base.manager.organization

import app.common.callback.store.DictConfigManager
import app.organization.OrganizationDictStore
import com.blankj.utilcode.util.LogUtils
import com.cyvodex.app.base.manager.user.UserManager
import com.google.gson.Gson

/**
 * 组织责任字典：the organization tree of the OrganizationPackage dict that DictConfigManager keeps
 * (root province, then cities, areas, towns and villages under "Organizations").
 */
class OrganizationDictManager private constructor() : OrganizationDictStore {

    companion object {
        val instance: OrganizationDictManager by lazy { OrganizationDictManager() }
    }

    private var root: OrganizationDict? = null
    private val children = HashMap<OrganizationDict, List<OrganizationDict>>()
    private val parents = HashMap<OrganizationDict, OrganizationDict>()
    private var all: List<OrganizationDict> = emptyList()

    /**
     * The current account's organization in the tree.
     */
    val currentOrganization: OrganizationDict?
        get() = findByCode(UserManager.instance.organizationCode)

    @Synchronized
    override fun refresh() {
        children.clear()
        parents.clear()
        // A parse failure is logged and leaves root null; the maps are already cleared, and all
        // becomes empty.
        root = try {
            Gson().fromJson(DictConfigManager.getManager().get("OrganizationPackage"), OrganizationDict::class.java)
        } catch (e: Exception) {
            LogUtils.e("json to object error\nOrganizationPackage")
            null
        }
        val list = ArrayList<OrganizationDict>()
        root?.let { collect(it, list) }
        all = list
    }

    private fun collect(node: OrganizationDict, list: MutableList<OrganizationDict>) {
        list.add(node)
        // Children are parsed again from the node's Organizations entries on each refresh, so the
        // map keys are these parsed instances, not copies held by callers.
        val nodes = node.Organizations?.map { Gson().fromJson(it, OrganizationDict::class.java) } ?: emptyList()
        children[node] = nodes
        nodes.forEach {
            parents[it] = node
            collect(it, list)
        }
    }

    @Synchronized
    override fun getAll(): List<OrganizationDict> {
        if (root == null) refresh()
        return all
    }

    override fun getRoot(): OrganizationDict? {
        getAll()
        return root
    }

    /**
     * Both finds scan the list in order and return the first match, so with a repeated id or code
     * an ancestor or an earlier branch wins.
     */
    override fun findById(id: String?): OrganizationDict? = getAll().firstOrNull { it.organization_ID == id }

    override fun findByCode(code: String?): OrganizationDict? = getAll().firstOrNull { it.code == code }

    override fun getChildren(organization: OrganizationDict?): List<OrganizationDict> {
        // The argument is looked up again by code so that the map is queried with the tree's own
        // instance.
        val node = findByCode(organization?.code) ?: return emptyList()
        return children[node] ?: emptyList()
    }

    override fun getSiblings(organization: OrganizationDict?): List<OrganizationDict> {
        val node = findByCode(organization?.code) ?: return emptyList()
        // A node with no parent gets a list of just itself. For a root P with children C1 and C2,
        // this returns [C1, C2] for C1 and [P] for P.
        return parents[node]?.let { children[it] } ?: listOf(node)
    }

    fun getRootDict(): OrganizationDict? = getRoot()

    fun getDict(code: String?): OrganizationDict? = findByCode(code)

    fun getCities(): List<OrganizationDict> = getChildren(getRoot())

    fun getAreas(city: OrganizationDict?): List<OrganizationDict> = getChildren(city)

    fun getTowns(area: OrganizationDict?): List<OrganizationDict> = getChildren(area)
}
