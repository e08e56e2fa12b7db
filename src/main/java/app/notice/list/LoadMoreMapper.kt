package app.notice.list

import com.cyvodex.app.base.model.Result
import j.h.b.o_2
import k.a.p.d

object LoadMoreMapper : d<Result<o_2>, Result<List<String>>> {
    override fun apply(from: Result<o_2>): Result<List<String>> {
        val result = ArrayList<String>()
        // 0..10 is inclusive, so this builds 11 entries, whatever from holds.
        for (i in 0..10) {
            result.add("测试数据${i}")
        }
        return from.toListResult(result)
    }

}
