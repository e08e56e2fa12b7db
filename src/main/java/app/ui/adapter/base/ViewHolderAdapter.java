/*
 * Base for BaseQuickAdapter lists bound through BaseViewHolder; subclasses fill each row in
 * convert.
 */
package app.ui.adapter.base;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 以 BaseViewHolder 绑定数据的抽象基类
 */
public abstract class ViewHolderAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    protected ViewHolderAdapter() {
        // Starts with layout id 0 and a null data list.
        super(0, null);
    }

    // 抽象方法，子类必须实现
    public abstract void convert(BaseViewHolder holder, T item);
}
