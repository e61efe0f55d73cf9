package com.gallador.mobile.inputform.model;

import android.view.View;

import com.gallador.mobile.inputform.adapter.InputAutoCompleteAdapter;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * InputElement
 * The class that represents each element in the form
 */

public class InputElement {

    /**
     * Each listener slot holds one listener; calling a setter again replaces the previous one.
     */
    private InputElementValueChangedListener valueListener;

    private InputElementChangedListener listener;

    private InputElementResetListener resetListener;

    private InputElementMediaListener mediaListener;

    private InputElementPermissionListener permissionListener;

    @Expose
    @SerializedName("parameter_id")
    private String parameterId;

    @Expose
    @SerializedName("parameter_name")
    private String parameterName;

    @Expose
    @SerializedName("question_type")
    private String questionType;

    @Expose
    @SerializedName("input_type")
    private InputElementType inputType;

    @Expose
    @SerializedName("required")
    private boolean required = false;

    @Expose
    @SerializedName("enabled")
    private boolean enabled = true;

    @Expose
    @SerializedName("visible")
    private boolean visible = true;

    @Expose
    @SerializedName("show_required")
    private boolean showRequired = true;

    @Expose
    @SerializedName("show_divider")
    private boolean showDivider = true;

    @Expose
    @SerializedName("title_text")
    private String titleText;

    @Expose
    @SerializedName("hint_text")
    private String hintText;

    @Expose
    @SerializedName("submit_text")
    private String submitText;

    @Expose
    @SerializedName("cancel_text")
    private String cancelText;

    /**
     * Raw list, so items can be Strings or Gson objects. It starts empty and mutable until one of
     * the setLists overloads replaces it.
     */
    @Expose
    @SerializedName("list")
    private List lists = new ArrayList();

    /**
     * Defaults to -1, while colNum defaults to 1.
     */
    @Expose
    @SerializedName("max_length")
    private int maxLength = -1;

    @Expose
    @SerializedName("col_num")
    private int colNum =1;

    private boolean isError = false;

    /**
     * Untyped holder; the typed getters below cast it according to inputType.
     */
    private Object value;

    private InputAutoCompleteAdapter autoCompleteAdapter;

    private View.OnClickListener onClickListener;

    /**
     * Set the listener that listens events when value of InputElement is changed.
     * @param listener is InputElementValueChangedListener
     */
    public void setValueChangedListener(InputElementValueChangedListener listener) {
        this.valueListener = listener;
    }

    /**
     * Set the listener that listens events when state of InputElement is changed.
     * @param listener is InputElementChangedListener
     */
    public void setListener(InputElementChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Set the listener that listens events when InputElement is reset.
     * @param listener is InputElementResetListener
     */
    public void setResetListener(InputElementResetListener listener) {
        this.resetListener = listener;
    }

    public void setMediaListener(InputElementMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public InputElementMediaListener getMediaListener() {
        return mediaListener;
    }

    public InputElementPermissionListener getPermissionListener() {
        return permissionListener;
    }

    public void setPermissionListener(InputElementPermissionListener permissionListener) {
        this.permissionListener = permissionListener;
    }

    /**
     * Set the AutoCompleteAdapter to the InputElement (TEXT_AUTOCOMPLETE)
     * @param adapter The adapter of autocomplete
     */
    public void setAutoCompleteAdapter(InputAutoCompleteAdapter adapter) {
        // The input type must already be TEXT_AUTOCOMPLETE when this is called, otherwise it
        // throws ClassCastException and the adapter is not stored.
        if (getInputType() == InputElementType.TEXT_AUTOCOMPLETE) {
            this.autoCompleteAdapter = adapter;
            notifyChange();
        }
        else throw new ClassCastException("The input element must be TEXT_AUTOCOMPLETE");
    }

    /**
     * Retrieve AutoCompleteAdapter of InputElementType.TEXT_AUTOCOMPLETE only.
     * @return The adapter of autocomplete
     */
    public InputAutoCompleteAdapter getAutoCompleteAdapter() {
        return autoCompleteAdapter;
    }

    /**
     * Setting the handler triggers a redraw through the element-changed listener.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        this.onClickListener = listener;
        notifyChange();
    }

    public View.OnClickListener getOnClickListener() {
        return this.onClickListener;
    }

    /**
     * Retrieve the type of question
     * @return is the question type
     */
    public String getQuestionType() {
        return questionType;
    }

    /**
     * Set the type of question
     * @param questionType represents the question type
     */
    public void setQuestionType(String questionType) {
        // Unlike the other setters, this neither notifies the listener nor returns this.
        this.questionType = questionType;
    }

    /**
     * Set the type of input element. See InputElementType for list of values
     * @param type is the type of input element
     * @return InputElement object itself.
     */
    public InputElement setInputType(InputElementType type) {
        // Setters of this form return this for chaining and call notifyChange, so a listener
        // attached first sees every change.
        this.inputType = type;
        notifyChange();
        return this;
    }

    /**
     * Retrieve the type of input element. See InputElementType for list of values
     * @return is the type of input element
     */
    public InputElementType getInputType() {
        return inputType;
    }

    /**
     * Retrieve the required value of InputElement
     * @return boolean value of required attribute where true = required.
     */
    public boolean getRequired() {
        return required;
    }

    /**
     * Set the required value of InputElement
     * @param required is boolean value of required attribute where true = required.
     * @return InputElement object itself.
     */
    public InputElement setRequired(boolean required) {
        this.required = required;
        notifyChange();
        return this;
    }

    /**
     * Retrieve the enabled value of InputElement
     * @return boolean value of enabled attribute where true = enabled.
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Set the enabled value of InputElement
     * @param enabled is boolean value of enabled attribute where true = enabled.
     * @return InputElement object itself.
     */
    public InputElement setEnabled(boolean enabled) {
        this.enabled = enabled;
        notifyChange();
        return this;
    }

    /**
     * Retrieve the visible value of InputElement
     * @return boolean value of visible attribute where true = visible.
     */
    public boolean isVisible() {
        return visible;
    }

    /**
     * Set the visible value of InputElement
     * @param visible is boolean value of visible attribute where true = visible.
     * @return InputElement object itself.
     */
    public InputElement setVisible(boolean visible) {
        this.visible = visible;
        notifyChange();
        return this;
    }

    /**
     * Retrieve show required value of InputElement
     * @return boolean value of show required attribute where true = shown.
     */
    public boolean getShowRequired() {
        return showRequired;
    }

    /**
     * Set whether the InputElement shows the asterisk if required value is true
     * @param showRequired is boolean value of show required attribute where true = shown.
     * @return InputElement object itself.
     */
    public InputElement setShowRequired(boolean showRequired) {
        this.showRequired = showRequired;
        notifyChange();
        return this;
    }

    /**
     * Retrieve the show divider value of InputElement
     * @return boolean value of show divider attribute where true = show divider.
     */
    public boolean getShowDivider() {
        return showDivider;
    }

    /**
     * Set the show divider value of InputElement
     * @param showDivider is boolean value of show divider attribute where true = show divider.
     * @return InputElement object itself.
     */
    public InputElement setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
        notifyChange();
        return this;
    }

    /**
     * Retrieve the title text of InputElement
     * @return String of title attribute
     */
    public String getTitleText() {
        return titleText;
    }

    /**
     * Set the title text of InputElement
     * @param titleText is String of title attribute
     * @return InputElement object itself.
     */
    public InputElement setTitleText(String titleText) {
        this.titleText = titleText;
        notifyChange();
        return this;
    }

    /**
     * Retrieve the hint text of InputElement
     * @return String of hint attribute
     */
    public String getHintText() {
        return hintText;
    }

    /**
     * Set the hint text of InputElement
     * @param hintText is String of hint attribute
     * @return InputElement object itself.
     */
    public InputElement setHintText(String hintText) {
        this.hintText = hintText;
        notifyChange();
        return this;
    }

    /**
     * Retrieve the button text of submit InputElement
     * @return String of submit button
     */
    public String getSubmitText() {
        return submitText;
    }

    /**
     * Set the button text of submit InputElement
     * @param submitText is String of submit button.
     * @return InputElement object itself.
     */
    public InputElement setSubmitText(String submitText) {
        this.submitText = submitText;
        notifyChange();
        return this;
    }

    /**
     * Retrieve the button text of cancel button for each InputElement
     * @return String of cancel button
     */
    public String getCancelText() {
        return cancelText;
    }

    /**
     * Set the button text of cancel button for each InputElement
     * @param cancelText is String of cancel button.
     * @return InputElement object itself
     */
    public InputElement setCancelText(String cancelText) {
        this.cancelText = cancelText;
        notifyChange();
        return this;
    }

    /**
     * Retrieve the parameter name of InputElement
     * @return String of parameter name attribute
     */
    public String getParameterName() {
        return parameterName;
    }

    /**
     * Set the parameter name of InputElement
     * @param param is String of parameter name attribute
     * @return InputElement object itself.
     */
    public InputElement setParameterName(String param) {
        this.parameterName = param;
        notifyChange();
        return this;
    }

    /**
     * Retrieve the parameter id of InputElement
     * @return String of parameter id attribute
     */
    public String getParameterId() {
        return parameterId;
    }

    /**
     * Set the parameter id of InputElement
     * @param paramId is String of parameter id attribute
     * @return InputElement object itself.
     */
    public InputElement setParameterId(String paramId) {
        this.parameterId = paramId;
        notifyChange();
        return this;
    }

    /**
     * Retrieve the data/value of InputElement. The type of object can be retrieved by checking what type of InputElement
     * @return Object value of data/value attribute
     */
    public Object getValue() {
        return value;
    }

    /**
     * Set the data/value of InputElement. The type of object can differ depending on what type of InputElement
     * @param value is the object of input/data attribute
     */
    public void setValue(Object value) {
        // Only the value listener is told; the element-changed listener is not. There is no
        // equality check, so setting the same value fires again.
        this.value = value;
        if (valueListener!= null)
            valueListener.onValueChanged();
    }

    /**
     * Retrieve the data/value as String of InputElement
     * @return the string value of InputElement. This attribute will parse as String by object's toString() function.
     */
    public String getStringValue() {
        // A null value gives "" rather than "null", which is why getNumberValue can test the
        // length.
        return getValue()!=null? getValue().toString(): "";
    }

    /**
     * Generic: Retrieve the data/value of InputElement
     * @param output the class of object, e.g : String.class, File.class
     * @param <T> is the generic type
     * @return the object value of InputElement
     */
    public <T> T getValue(Class<T> output) {
        // A null value passes the cast and is returned as null; a value of another class throws
        // ClassCastException.
        return output.cast(getValue());
    }

    /**
     * Retrieve the data/value of InputElement in File object. Only able to be retrieved for InputElementType.IMAGE, InputElementType.VIDEO, and InputElementType.DOCUMENT
     * @return the file object of InputElement
     */
    public File getFileValue() {
        // The type is checked before the value. A wrong input type throws even when the value is
        // null, and a matching type holding a non-File still throws from the cast.
        if (getInputType() == InputElementType.IMAGE ||
                getInputType() == InputElementType.VIDEO ||
                getInputType() == InputElementType.DOCUMENT)
            return getValue()!=null? (File) getValue(): null;
        else
            throw new ClassCastException("The input element must be either IMAGE or VIDEO or DOCUMENT");
    }

    /**
     * Retrieve the data/value of InputElement in List of File object. Only able to be retrieved for InputElementType.IMAGE_MULTI, InputElementType.VIDEO_MULTI, and InputElementType.DOCUMENT_MULTI
     * @return the list of file object of InputElement
     */
    public List<File> getMultiFileValue() {
        // Unchecked cast: only the list itself is checked, so a non-File item fails when it is
        // read.
        if (getInputType() == InputElementType.IMAGE_MULTI ||
                getInputType() == InputElementType.VIDEO_MULTI ||
                getInputType() == InputElementType.DOCUMENT_MULTI)
            return getValue()!=null? (List<File>) getValue(): null;
        else
            throw new ClassCastException("The input element must be either IMAGE_MULTI or VIDEO_MULTI or DOCUMENT_MULTI");
    }

    /**
     * Only IMAGE_MULTI_DESC passes; the other multi-image types must use getMultiFileValue.
     */
    public List<ImageValue> getMultiImageValue() {
        if (getInputType() == InputElementType.IMAGE_MULTI_DESC)
            return getValue()!=null? (List<ImageValue>) getValue(): null;
        else
            throw new ClassCastException("The input element must be IMAGE_MULTI_DESC");
    }

    /**
     * Retrieve the data/value of InputElement in PhoneValue object. Only able to be retrieved for InputElementType.PHONE
     * @return the phone value of InputElement
     */
    public PhoneValue getPhoneValue() {
        if (getInputType() == InputElementType.PHONE)
            return getValue()!=null? (PhoneValue) getValue(): null;
        else
            throw new ClassCastException("The input element must be PHONE");
    }

    /**
     * Retrieve the data/value of InputElement in MapValue object. Only able to be retrieved for InputElementType.MAPS
     * @return the map value of InputElement
     */
    public MapValue getMapValue() {
        if (getInputType() == InputElementType.MAPS)
            return getValue()!=null? (MapValue) getValue(): null;
        else
            throw new ClassCastException("The input element must be MAPS");
    }

    /**
     * Retrieve the data/value of InputElement in Date object. Only able to be retrieved for InputElementType.DATE
     * @return the date value of InputElement
     */
    public Date getDateValue() {
        // Only DATE is accepted; DATETIME elements throw here.
        if (getInputType() == InputElementType.DATE)
            return getValue()!=null? (Date) getValue(): null;
        else
            throw new ClassCastException("The input element must be DATE");
    }


    /**
     * Retrieve the data/value of InputElement in TimeValue object. Only able to be retrieved for InputElementType.TIME
     * @return the time value of InputElement
     */
    public TimeValue getTimeValue() {
        if (getInputType() == InputElementType.TIME)
            return getValue()!=null? (TimeValue) getValue(): null;
        else
            throw new ClassCastException("The input element must be TIME");
    }

    public OpeningHourValue getOpeningHourValue() {
        if (getInputType() == InputElementType.OPENING_HOUR)
            return getValue()!=null? (OpeningHourValue) getValue(): null;
        else
            throw new ClassCastException("The input element must be OPENING_HOUR");
    }


    /**
     * Retrieve the data/value of InputElement in Long object. Only able to be retrieved for InputElementType.NUMBER and InputElementType.CURRENCY
     * @return the number/long value of InputElement
     */
    public Long getNumberValue() {
        // Every '.' and ',' is stripped before parsing. For example, "1.250.000" gives 1250000,
        // but "12,50" gives 1250 because decimal and group marks are treated alike. An empty or
        // null value gives null. Other characters, or digits beyond the Long range, throw
        // NumberFormatException.
        if (getInputType() == InputElementType.NUMBER || getInputType() == InputElementType.CURRENCY) {
            if (getStringValue().length()>0)
                return Long.parseLong(getStringValue().replace(".", "").replace(",", ""));
            return null;
        }
        else throw new ClassCastException("The input element must be either NUMBER or CURRENCY");
    }

    /**
     * Retrieve the list value of InputElement. Only able to be retrieved for InputElementType.CHECKBOX
     * @return the list of checkbox selected objects. The item can be String or Gson object, depending on the list data passed
     * from the external data (InputElementType.CHECKBOX).
     */
    public List getCheckboxValue() {
        if (getInputType() == InputElementType.CHECKBOX)
            return getValue()!=null? (List) getValue(): null;
        else
            throw new ClassCastException("The input element must be CHECKBOX");
    }

    /**
     * Retrieve the RangeValue of InputElement. Only able to be retrieved for InputElementType.RANGE_NUMBER and InputElementType.RANGE_CURRENCY
     * @return the range value of InputElement
     */
    public RangeValue getRangeValue() {
        // Both range types share RangeValue, so the caller cannot tell them apart from the result.
        if (getInputType() == InputElementType.RANGE_NUMBER || getInputType() == InputElementType.RANGE_CURRENCY ) {
            return getValue()!=null? (RangeValue) getValue(): null;
        }
        else throw new ClassCastException("The input element must be either RANGE_NUMBER or RANGE_CURRENCY");
    }

    /**
     * Retrieve the List of SpinnerChecklistItem in InputElement. Only able to be retrieved for InputElementType.SPINNER_CHECKLIST
     * @return the list of SpinnerChecklistItem in InputElement
     */
    public List<SpinnerChecklistItem> getSpinnerChecklistValue() {
        if (getInputType() == InputElementType.SPINNER_CHECKLIST)
            return getValue()!=null? (List<SpinnerChecklistItem>) getValue(): null;
        else
            throw new ClassCastException("The input element must be SPINNER_CHECKLIST");
    }

    /**
     * Retrieve SpinnerGridItem in InputElement. Only able to be retrieved for InputElementType.SPINNER_GRID
     * @return the SpinnerGridItem in InputElement
     */
    public SpinnerGridItem getSpinnerGridValue() {
        if (getInputType() == InputElementType.SPINNER_GRID)
            return getValue()!=null? (SpinnerGridItem) getValue(): null;
        else
            throw new ClassCastException("The input element must be SPINNER_GRID");
    }

    /**
     * Retrieve the List of DanaValue in InputElement. Only able to be retrieved for InputElementType.DANA
     * @return the list of DanaValue in InputElement
     */
    public List<DanaValue> getDanaValue() {
        if (getInputType() == InputElementType.DANA)
            return getValue()!=null? (List<DanaValue>) getValue(): null;
        else
            throw new ClassCastException("The input element must be DANA");
    }

    /**
     * Retrieve the value as DataPaslon
     * @return the DataPaslon value, or null if the value is not a DataPaslon
     */
    public DataPaslon getDataPaslonValue() {
        // Unlike the typed getters, this never throws. A null value or a value of another class
        // both give null, and no input-type check is made.
        DataPaslon data = null;
        try {
            data = DataPaslon.class.cast(getValue());
        }
        catch (Exception e) {
            // value is not a DataPaslon
        }
        return data;
    }

    /**
     * Retrieve the input list of InputElement
     * @return the list of input data. The item can be String or Gson object, depending on the list data passed
     * from the external data.
     */
    public List getLists() {
        return lists;
    }

    /**
     * Set the input list of InputElement
     * @param lists The array of input list
     * @return InputElement object itself.
     */
    public InputElement setLists(Object[] lists) {
        // Arrays.asList returns a fixed-size list backed by the array. Adding or removing later
        // throws UnsupportedOperationException, and changes to the array show in the list.
        this.lists = Arrays.asList(lists);
        notifyChange();
        return this;
    }

    /**
     * Set the input list of InputElement
     * @param lists The list of input list
     * @return InputElement object itself.
     */
    public InputElement setLists(List lists) {
        // The list is kept by reference. A null argument is stored, so getLists then returns null.
        this.lists = lists;
        notifyChange();
        return this;
    }

    /**
     * Retrieve max maxLength attribute of InputElement
     * @return the number of max maxLength value
     */
    public int getMaxLength() {
        return maxLength;
    }

    /**
     * Set max maxLength attribute of InputElement
     */
    public InputElement setMaxLength(int length) {
        // Takes any int; no range is enforced here.
        this.maxLength = length;
        notifyChange();
        return this;
    }

    /**
     * Retrieve col num number of InputElement
     * @return the number of col num
     */
    public int getColNum() {
        return colNum;
    }

    /**
     * Set col num layout of InputElement
     * @param colNum is the number of col num
     * @return In InputElement object itself.
     */
    public InputElement setColNum(int colNum) {
        // Takes any int, including zero or negatives; no check is made here.
        this.colNum = colNum;
        notifyChange();
        return this;
    }

    /**
     * Function to retrieve the error state of the InputElement (default:false)
     * @return the state of the InputForm is error or not
     */
    public boolean isError() {
        return this.isError;
    }

    /**
     * Change the UI state of the InputElement e.g. If validation fails
     * @param isError The boolean value whether InputElement is in error state / not (default:false)
     */
    public void setError(boolean isError) {
        // Always notifies the element-changed listener.
        setError(isError, true);
    }

    /**
     * Change the UI state of the InputElement e.g. If validation fails, with custom notifier
     * @param isError The boolean value whether InputElement is in error state / not (default:false)
     * @param isNotify To notify InputElementChangedListener
     */
    public void setError(boolean isError, boolean isNotify) {
        // With isNotify false the flag changes but no redraw is requested, so the UI shows the new
        // state only after the next notifyChange.
        this.isError = isError;
        if (listener!=null && isNotify)
            listener.onElementChanged();
    }

    /**
     * To notify InputElementChangedListener
     */
    public void notifyChange() {
        // Does nothing when no listener is attached, so changes made before attaching one are not
        // announced.
        if (listener!= null)
            listener.onElementChanged();
    }

    /**
     * To notify the InputElementResetListener reset event
     */
    public void reset() {
        // Only forwards the event; the value is not cleared here, so clearing depends on the reset
        // listener.
        if (resetListener!= null)
            resetListener.onElementReset();
    }
}
