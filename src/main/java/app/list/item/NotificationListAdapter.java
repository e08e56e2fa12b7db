/*
 * Binds rows of a notification list: every item type other than 2 is inflated from the regular
 * notification layout and gets fixed text in its title, content, date and tag views, while type 2
 * gets the sticky layout and a fixed month label.
 */
package app.list.item;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cyvodex.module.notice.R;

import app.ui.adapter.BaseListAdapter;
import app.ui.adapter.ListViewHolder;
import app.ui.adapter.ListItem;

public final class NotificationListAdapter extends BaseListAdapter<MultiItemEntity> {
    public NotificationListAdapter() {
        super(null);
    }

    @Override
    public void convert(ListViewHolder holder, int viewType, int position, ListItem<MultiItemEntity> item) {
        // item type 2 is the sticky month header, whose root view is a TextView
        if(item.getItemType()!=2){
            holder.setText(R.id.tv_notification_title,"通告标题");

            holder.setText(R.id.tv_notification_content,"通告内容");

            holder.setText(R.id.tv_notification_date,"通告时间");

            holder.setText(R.id.tv_notification_tag,"通告标签");
        }else{
            View itemView = holder.itemView;
            // If the sticky layout's root is not a TextView, the check yields null and the header
            // is left unchanged instead of throwing a ClassCastException.
            TextView view = itemView instanceof TextView ? (TextView) itemView : null;
            if (view != null) {
                view.setText("2019年7月");
            }
        }
    }

    @Override
    public int getLayoutId(int type) {
        return type == 2?R.layout.notice_item_notification_sticky: R.layout.notice_item_notification;

    }
}
