package com.pelmebex.experimentalprediction.module;

/** One ball of a filter result page: its number and how many experts picked it. */
public final class FilterPredictionResultBall {
    public Integer number;
    public Integer count;
}
