package com.gallador.mobile.mapspicker.model.google;

/**
 * The answer of the distance-matrix call. No caller reads its fields, so none are mapped.
 */
public class DistanceMatrix {
}
