package com.gallador.mobile.inputform.model;

/**
 * AutoCompleteValue
 * The AutoCompleteValue interface represents the text value of AutoCompleteAdapter
 */

public interface AutoCompleteValue {
    /**
     * The function that represents the unique id for each value
     * @return The id of AutoCompleteValue
     */
    String getId();

    /**
     * The function that represents the text name of AutoCompleteValue
     * @return The name of AutoCompleteValue
     */
    String getName();
}
