package com.gallador.mobile.inputform.model;

import java.io.File;
import java.util.List;

/**
 * FormData
 * A class that represents list of inputted elements
 */

public class FormData {
    /**
     * The list passed to the constructor is kept by reference, so later changes to it show through
     * every lookup below.
     */
    List<InputElement> listElement;

    /**
     * To construct the form data.
     * @param data The list of input element
     */
    public FormData(List<InputElement> data) {
        listElement = data;
    }

    /**
     * Retrieve all InputElement
     * @return A list that contains all InputElement
     */
    public List<InputElement> getAllElements() {
        return listElement;
    }

    /**
     * Retrieve InputElement by parameter name
     * @param parameterName is String that represents the parameter name of the InputElement to be searched
     * @return An InputElement with the given parameter name. Return null if not found.
     */
    public InputElement findElementByParameter(String parameterName) {
        // Linear scan where the first match wins when several elements share a name. Elements with
        // a null name are skipped, and a null argument never matches because equals(null) is
        // false.
        for (InputElement in : listElement) {
            if (in.getParameterName()!=null && in.getParameterName().equals(parameterName))
                return in;
        }
        return null;
    }

    /**
     * Retrieve the String value of InputElement by parameter name
     * @param parameterName is String that represents the parameter name of the InputElement to be searched
     * @return String that represents the value of the InputElement.
     */
    public String getStringValueByParameter(String parameterName) {
        // Throws NullPointerException when no element has this name, since the lookup returns
        // null. A found element with a null value gives "" rather than null.
        return findElementByParameter(parameterName).getStringValue();
    }

    /**
     * Generic: Retrieve object value of InputElement by parameter name
     * @param parameterName is String that represents the parameter name of the InputElement to be searched
     * @param output is a class that represents the type of object value
     * @param <T> is a generic type
     * @return an Object value of the given InputElement.
     */
    public <T> T getValueByParameter(String parameterName, Class<T> output) {
        // A null value is returned as null, but a non-null value of another class throws
        // ClassCastException. A missing element throws NullPointerException.
        return output.cast(findElementByParameter(parameterName).getValue());
    }

    /**
     * Retrieve File value of InputElement by parameter name (valid for InputElementType.IMAGE, InputElementType.VIDEO, and InputElementType.DOCUMENT)
     * @param parameterName is String that represents the parameter name of the InputElement to be searched
     * @return an Object value of the given InputElement if found.
     */
    public File getFileValueByParameter(String parameterName) {
        // Like every typed getter below, this throws NullPointerException for an unknown name.
        // InputElement throws ClassCastException when the element's input type does not match,
        // even if its value is null.
        return findElementByParameter(parameterName).getFileValue();
    }

    /**
     * Retrieve list of File value of InputElement by parameter name (valid for InputElementType.IMAGE_MULTI, InputElementType.VIDEO_MULTI, and InputElementType.DOCUMENT_MULTI)
     * @param parameterName is String that represents the parameter name of the InputElement to be searched
     * @return an Object value of the given InputElement if found.
     */
    public List<File> getMultiFileValueByParameter(String parameterName) {
        // Returns the stored list itself, so edits to it change the element's value.
        return findElementByParameter(parameterName).getMultiFileValue();
    }

    /**
     * Retrieve list of ImageValue value of InputElement by parameter name (valid for InputElementType.IMAGE_MULTI_DESC)
     * @param parameterName is String that represents the parameter name of the InputElement to be searched
     * @return an Object value of the given InputElement if found.
     */
    public List<ImageValue> getMultiImageValueByParameter(String parameterName) {
        // Only IMAGE_MULTI_DESC is accepted; IMAGE_MULTI goes through getMultiFileValueByParameter
        // instead.
        return findElementByParameter(parameterName).getMultiImageValue();
    }

    /**
     * Retrieve MapValue value of InputElement by parameter name (valid for InputElementType.MAPS)
     * @param parameterName is String that represents the parameter name of the InputElement to be searched
     * @return an Object value of the given InputElement if found.
     */
    public MapValue getMapValueByParameter(String parameterName) {
        return findElementByParameter(parameterName).getMapValue();
    }

    /**
     * Retrieve TimeValue value of InputElement by parameter name (valid for InputElementType.TIME)
     * @param parameterName is String that represents the parameter name of the InputElement to be searched
     * @return an Object value of the given InputElement if found.
     */
    public TimeValue getTimeValueByParameter(String parameterName) {
        return findElementByParameter(parameterName).getTimeValue();
    }

    /**
     * Retrieve Long value of InputElement by parameter name (valid for InputElementType.NUMBER and InputElementType.CURRENCY)
     * @param parameterName is String that represents the parameter name of the InputElement to be searched
     * @return an Object value of the given InputElement if found.
     */
    public Long getNumberValueByParameter(String parameterName) {
        // May also throw NumberFormatException, because the element parses its string value on
        // every call.
        return findElementByParameter(parameterName).getNumberValue();
    }

    /**
     * Retrieve List value of InputElement by parameter name (valid for InputElementType.CHECKBOX)
     * @param parameterName is String that represents the parameter name of the InputElement to be searched
     * @return an Object value of the given InputElement if found.
     */
    public List getCheckboxValueByParameter(String parameterName) {
        // Raw list whose items may be Strings or Gson objects, depending on the list data the
        // element was built with.
        return findElementByParameter(parameterName).getCheckboxValue();
    }

    /**
     * Retrieve PhoneValue value of InputElement by parameter name (valid for InputElementType.PHONE)
     * @param parameterName is String that represents the parameter name of the InputElement to be searched
     * @return an Object value of the given InputElement if found.
     */
    public PhoneValue getPhoneValueByParameter(String parameterName) {
        // Returns null when the element exists but has no value yet.
        return findElementByParameter(parameterName).getPhoneValue();
    }

    /**
     * Retrieve RangeValue value of InputElement by parameter name (valid for InputElementType.RANGE_NUMBER and InputElementType.RANGE_CURRENCY)
     * @param parameterName is String that represents the parameter name of the InputElement to be searched
     * @return an Object value of the given InputElement if found.
     */
    public RangeValue getRangeValueByParameter(String parameterName) {
        return findElementByParameter(parameterName).getRangeValue();
    }

    /**
     * Retrieve List of SpinnerChecklistItem value of InputElement by parameter name (valid for InputElementType.SPINNER_CHECKLIST)
     * @param parameterName is String that represents the parameter name of the InputElement to be searched
     * @return an Object value of the given InputElement if found.
     */
    public List<SpinnerChecklistItem> getSpinnerChecklistValueByParameter(String parameterName) {
        // The list items are not checked here, so a wrong item type fails only when read.
        return findElementByParameter(parameterName).getSpinnerChecklistValue();
    }

    /**
     * Retrieve SpinnerGridItem value of InputElement by parameter name (valid for InputElementType.SPINNER_GRID)
     * @param parameterName is String that represents the parameter name of the InputElement to be searched
     * @return an Object value of the given InputElement if found.
     */
    public SpinnerGridItem getSpinnerGridValueByParameter(String parameterName) {
        return findElementByParameter(parameterName).getSpinnerGridValue();
    }

    /**
     * Retrieve List of DanaValue value of InputElement by parameter name (valid for InputElementType.DANA)
     * @param parameterName is String that represents the parameter name of the InputElement to be searched
     * @return an Object value of the given InputElement if found.
     */
    public List<DanaValue> getDanaValueByParameter(String parameterName) {
        return findElementByParameter(parameterName).getDanaValue();
    }

    /**
     * Retrieve OpeningHourValue value of InputElement by parameter name (valid for InputElementType.OPENING_HOUR)
     * @param parameterName is String that represents the parameter name of the InputElement to be searched
     * @return an Object value of the given InputElement if found.
     */
    public OpeningHourValue getOpeningHourValueByParameter(String parameterName) {
        return findElementByParameter(parameterName).getOpeningHourValue();
    }
}
