package com.gallador.mobile.inputform.model;

/**
 * The two bounds of a RANGE_NUMBER or RANGE_CURRENCY input.
 */
public class RangeValue {
    private Long minValue;
    private Long maxValue;

    public RangeValue(Long minValue, Long maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public Long getMinValue() {
        return minValue;
    }

    public Long getMaxValue() {
        return maxValue;
    }
}
