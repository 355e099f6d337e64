package com.pelmebex.common.model;

import com.pelmebex.experimentalprediction.module.PredictData;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * This subclass fixes List<PredictData> as a concrete type argument, and
 * CurrentForecastBean.fromJson reads its type.
 */
class PredictDataListTypeToken extends TypeToken<List<PredictData>>{
    public PredictDataListTypeToken() {
    }
}
