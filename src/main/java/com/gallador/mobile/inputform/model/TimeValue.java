/*
 * Immutable pair of jamBuka and jamTutup strings. equals and hashCode both use the two fields, so
 * Item comparisons treat equal times as the same hours.
 */
package com.gallador.mobile.inputform.model;

public class TimeValue {
    private String jamBuka;
    private String jamTutup;

    public TimeValue(String jamBuka, String jamTutup) {
        this.jamBuka = jamBuka;
        this.jamTutup = jamTutup;
    }

    public String getJamBuka() {
        return jamBuka;
    }

    public String getJamTutup() {
        return jamTutup;
    }

    @Override
    public String toString() {
        // Two "-" values give "---", the marker OpeningHourSerializer maps to "24".
        return jamBuka + "-" + jamTutup;
    }

    @Override
    public boolean equals(Object o) {
        TimeValue obj = (TimeValue) o;
        return obj.getJamBuka().equals(jamBuka) && obj.getJamTutup().equals(jamTutup);
    }

    @Override
    public int hashCode() {
        return 31 * (jamBuka == null ? 0 : jamBuka.hashCode()) + (jamTutup == null ? 0 : jamTutup.hashCode());
    }
}
