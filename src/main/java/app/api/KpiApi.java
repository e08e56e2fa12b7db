package app.api;

import com.cyvodex.app.base.model.Result;

import java.util.Map;

import j.h.b.o_2;
import q.b0.q_2;
import q.b0.r;

public interface KpiApi {

    /**
     * Date1 is passed as a string; the caller sets its format.
     */
    @q.b0.e("KPIs.ext/RankByInspection")
    k.a.f<Result<o_2>> rankByInspection(@q_2("Project_ID") String projectId,
                                                @q_2("Date1") String date,
                                                @q_2("Organization_ID") String organizationId);

    @q.b0.e("KPIs.ext/RankByProblems")
    k.a.f<Result<o_2>> rankByProblems(@r Map<String, String> params);

    /**
     * IsNeedInspection is sent as an int flag.
     */
    @q.b0.e("KPIs.ext/RankByNeedInspection")
    k.a.f<Result<o_2>> rankByNeedInspection(@q_2("Organization_ID") String organizationId, @q_2("IsNeedInspection") int isNeedInspection);
}
