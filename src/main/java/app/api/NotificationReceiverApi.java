package app.api;

import com.cyvodex.app.base.model.Result;

import j.h.b.o_2;
import q.b0.q_2;

/**
 * 通知接收者接口
 */
public interface NotificationReceiverApi {

    /**
     * 通知接收者列表
     */
    @q.b0.e("NotificationReceivers/List")
    k.a.f<Result<o_2>> listNotificationReceivers(@q_2("PageIndex") int pageIndex,
                                                               @q_2("PageSize") int pageSize);
}
