package app.ui.flow.tag;

import android.util.Log;
import android.view.View;

import com.cyvodex.app.base.ui.flowLayout.FlowLayout;

import java.util.HashSet;
import java.util.List;

/**
 * @function 标签适配器（带有选中功能）
 */

public abstract class TagFlowAdapter<T> {
    public List<T> dataList;


    @Deprecated
    public HashSet<Integer> selectedPositions = new HashSet<>();   // 原理：记录选中位置

    public TagFlowAdapter(List<T> dataList){
        this.dataList = dataList;
    }

    /**
     * 获取数据源大小
     * @return 大小
     */
    public int getCount(){
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * 获取某项数据
     * @param position 位置
     * @return 数据
     */
    public T getItem(int position){
        return dataList.get(position);
    }

    /**
     * 获取 item view
     * @param parent 父布局
     * @param position 位置
     * @param value 值
     * @return View
     */
    public abstract View getView(FlowLayout parent, int position, T value);

    /**
     * 获取已经选中的位置
     * @return HashSet
     */
    @Deprecated
    public HashSet<Integer> getSelectedPositions(){
        return selectedPositions;
    }

    public OnDataChangedListener onDataChangedListener;

    /**
     * 通知数据变化
     */
    public void notifyDataChanged(){
        if (onDataChangedListener != null) onDataChangedListener.onChanged();
    }

    /**
     * 设置数据变化监听器
     * @param listener 监听器
     */
    public void setOnDataChangedListener(OnDataChangedListener listener){
        onDataChangedListener = listener;
    }

    /**
     * 设置 item view 可否选中
     * @param position 位置
     * @param t 数据
     * @return bool
     */
    public boolean canSelect(int position, T t){
        return false;
    }

    /**
     * 选中后回调
     * @param position 位置
     * @param view view
     */
    public void onSelected(int position, View view){
        Log.d("zhy", "onSelected " + position);
    }

    /**
     * 取消选中后回调
     * @param position 位置
     * @param view view
     */
    public void onUnselected(int position, View view){
        Log.d("zhy", "unSelected " + position);
    }

    public interface OnDataChangedListener{
        void onChanged();
    }
}
