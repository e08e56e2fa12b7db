package app.api;

import com.cyvodex.app.base.model.Result;

import java.util.Map;

import j.h.b.o_2;
import q.b0.r;

/**
 * 指标（Indicator）接口
 */
public interface IndicatorApi {

    /**
     * Each stats endpoint here takes all of its filters through one map, so callers build the keys
     * themselves.
     */
    @q.b0.e("Indicators.ext/StatOfTownsByProblem")
    k.a.f<Result<o_2>> statOfTownsByProblem(@r Map<String, String> params);

    @q.b0.e("Indicators.ext/StatOfAreasByProblem")
    k.a.f<Result<o_2>> statOfAreasByProblem(@r Map<String, String> params);

    @q.b0.e("Indicators.ext/StatOfCitysByProblem")
    k.a.f<Result<o_2>> statOfCitysByProblem(@r Map<String, String> params);

    @q.b0.e("Indicators.ext/StatOfProblemList")
    k.a.f<Result<o_2>> statOfProblemList(@r Map<String, String> params);

    @q.b0.e("Indicators.ext/StatOfPlacesByProblem")
    k.a.f<Result<o_2>> statOfPlacesByProblem(@r Map<String, String> params);
}
