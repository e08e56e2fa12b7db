package app.download;

import androidx.lifecycle.LiveData;

import com.cyvodex.app.base.model.entity.Version;

/**
 * 版本数据仓库
 */
public interface VersionStore {

    /**
     * 获取异步版本信息
     */
    LiveData<Version> getVersion();

    /**
     * 保存版本
     */
    void saveVersion(Version version);

    /**
     * 检测版本
     */
    void checkVersion();
}
