/*
 * Codes for start time (0) and end time (1); the annotation is kept only in source.
 */
package com.gallador.progresiopandeglang.common.customperiod.helpers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PeriodTimeType {
    int START_TIME = 0;
    int END_TIME = 1;
}
