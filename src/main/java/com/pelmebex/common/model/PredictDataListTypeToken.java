package com.pelmebex.common.model;

import com.pelmebex.experimentalprediction.module.PredictData;

import java.util.List;

import unnamed.jd1;

/**
 * This subclass fixes List<PredictData> as a concrete type argument, and
 * CurrentForecastBean.fromJson reads its b field.
 */
class PredictDataListTypeToken extends jd1<List<PredictData>>{
    public PredictDataListTypeToken() {
    }
}
