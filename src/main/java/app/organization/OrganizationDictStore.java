package app.organization;

import com.cyvodex.app.base.manager.organization.OrganizationDict;

import java.util.List;

/**
 * 组织责任字典数据仓库
 */
public interface OrganizationDictStore {

    /**
     * 按 ID 查找组织责任
     */
    OrganizationDict findById(String id);

    /**
     * 按 Code 查找组织责任
     */
    OrganizationDict findByCode(String code);

    /**
     * 获取组织责任树的根
     */
    OrganizationDict getRoot();

    /**
     * 获取全部组织责任
     */
    List<OrganizationDict> getAll();

    /**
     * 获取指定组织责任的兄弟
     */
    List<OrganizationDict> getSiblings(OrganizationDict organization);

    /**
     * 获取指定组织责任的孩子
     */
    List<OrganizationDict> getChildren(OrganizationDict organization);

    /**
     * 刷新组织责任数据
     */
    void refresh();
}
