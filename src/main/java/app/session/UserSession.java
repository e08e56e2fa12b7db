package app.session;

import com.cyvodex.app.base.model.entity.Account;
import com.cyvodex.app.base.model.entity.Organization;
import com.cyvodex.app.base.model.entity.Place;

/**
 * 用户会话
 */
public interface UserSession {

    /**
     * 获取当前账号
     *
     * @return 当前账号，没有登录账号时为空
     */
    Account getAccount2();

    /**
     * 获取当前组织
     *
     * @return 当前组织
     */
    Organization getOrganization();

    /**
     * 获取当前场所
     *
     * @return 当前场所
     */
    Place getPlace2();

    /**
     * 获取当前登录账号的组织代码
     * @return 组织代码，没有时为"1"
     */
    String getOrganizationCode();

    /**
     * 获取当前场所的ID
     * @return 场所ID，没有当前场所时为空字符串
     */
    String getPlaceId();

    /**
     * 获取用户类型
     */
    int getType();

    /**
     * 是否网格员
     *
     * @return true时代表网格员，没有登录账号时为false
     */
    boolean isGrider();

    /**
     * 是否院校管理员
     *
     * @return true时代表院校管理员，没有登录账号时为false
     */
    boolean isAcademyManager();

    /**
     * 是否宗教管理员
     *
     * @return true时代表宗教管理员，没有登录账号时为false
     */
    boolean isReligionManager();

    /**
     * 是否已经登录
     *
     * @return 是否已登录
     */
    boolean isLoggedIn();

    /**
     * 是否场所管理员
     *
     * @return true时代表场所管理员，没有登录账号时为false
     */
    boolean isPlaceManager();

    /**
     * 恢复会话：读取缓存的账号和场所，并跟随登录状态更新
     */
    void restore();

    // The names the callers use for the same values.

    default Account getAccount() {
        return getAccount2();
    }

    default Account getCurrentAccount() {
        return getAccount2();
    }

    default Account getCurrentUser() {
        return getAccount2();
    }

    default Place getPlace() {
        return getPlace2();
    }

    default String getOrgCode() {
        return getOrganizationCode();
    }

    default boolean isAdmin() {
        return isReligionManager();
    }
}
