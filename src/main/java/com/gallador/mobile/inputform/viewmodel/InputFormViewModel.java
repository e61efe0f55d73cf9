/*
 * Holds the ordered list of form elements behind one RecyclerView adapter and acts as that
 * adapter's submit listener. Elements come from the constructor list first, then from a JSON array
 * parsed with Gson and appended after them. The hosting fragment must forward activity results and
 * permission results here; they are broadcast to every element's media or permission listener, and
 * each listener decides by request code. Submitting or cancelling first validates every field
 * through anyErrorOnForm, then gives the FormSubmitListener either an error callback or a FormData
 * of the input elements.
 */
package com.gallador.mobile.inputform.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.databinding.BaseObservable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gallador.mobile.inputform.adapter.InputFormAdapter;
import com.gallador.mobile.inputform.model.FormData;
import com.gallador.mobile.inputform.model.FormSubmitListener;
import com.gallador.mobile.inputform.model.InputElement;
import com.gallador.mobile.inputform.model.InputElementType;
import com.gallador.mobile.inputform.model.InputSubmitListener;
import com.gallador.mobile.inputform.model.OpeningHourValue;
import com.gallador.mobile.inputform.util.FormUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InputFormViewModel extends BaseObservable implements InputSubmitListener {
    private Fragment fragment;
    private RecyclerView.Adapter adapter;
    private String json;
    private List<InputElement> inputElements = new ArrayList<>();
    private FormSubmitListener submitListener;

    private FormData formData;

    public InputFormViewModel(Fragment fragment,
                              String json, List<InputElement> listElement, FormSubmitListener submitListener) {
        this.fragment = fragment;
        this.json = json;
        this.submitListener = submitListener;

        // Constructor elements come first; the adapter is created on this same list before
        // parseJson appends, so parsed elements show up without replacing the adapter.
        inputElements.addAll(listElement);

        adapter = new InputFormAdapter(this.fragment, inputElements, this);
        adapter.notifyDataSetChanged();

        parseJson(this.json);
    }

    public void setSubmitListener(FormSubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    public void parseJson(String data) {
        // Null input is ignored and malformed JSON is printed, leaving the list as it was. Parsed
        // elements are added to the end, so calling this again appends rather than replaces.
        if (data != null) {
            try {
                Gson gson = new Gson();
                InputElement[] elements = gson.fromJson(data, InputElement[].class);
                inputElements.addAll(Arrays.asList(elements));
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void addElement(InputElement element) {
        inputElements.add(element);
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns the first element whose parameter name matches, or null when none does; elements
     * without a name are skipped.
     */
    public InputElement getElementByParameter(String parameterName) {
        InputElement inputElement = null;
        for (InputElement element : inputElements) {
            if (element.getParameterName() != null && element.getParameterName().equals(parameterName)) {
                inputElement = element;
                break;
            }
        }

        return inputElement;
    }

    /**
     * Same first-match lookup by parameter id; null when none matches.
     */
    public InputElement getElementByParameterId(String parameterId) {
        InputElement inputElement = null;
        for (InputElement element : inputElements) {
            if (element.getParameterId() != null && element.getParameterId().equals(parameterId)) {
                inputElement = element;
                break;
            }
        }

        return inputElement;
    }

    /**
     * Same first-match lookup by question type; null when none matches.
     */
    public InputElement getElementByQuestionType(String questionType) {
        InputElement inputElement = null;
        for (InputElement element : inputElements) {
            if (element.getQuestionType() != null && element.getQuestionType().equals(questionType)) {
                inputElement = element;
                break;
            }
        }

        return inputElement;
    }

    /**
     * First SUBMIT element, or null if the form has none.
     */
    public InputElement getSubmitButton() {
        InputElement inputElement = null;
        for (InputElement element : inputElements) {
            if (element.getInputType() == InputElementType.SUBMIT) {
                inputElement = element;
                break;
            }
        }

        return inputElement;
    }

    public void refreshAllElement() {
        for (InputElement element : inputElements) {
            element.notifyChange();
        }
    }

    /**
     * Returns the live list the adapter shows, so changes to it affect the form.
     */
    public List<InputElement> getAllElements() {
        return inputElements;
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are forwarded, to every element with a media listener; the
        // request code is passed on for each listener to match.
        if (resultCode == Activity.RESULT_OK) {
            for (InputElement element : inputElements) {
                if (element.getMediaListener() != null) {
                    element.getMediaListener().onMediaRetrieved(requestCode, data);
                }
            }
        }
    }

    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Forwarded only when the first permission in the request was granted; a denial reaches no
        // listener.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            for (InputElement element : inputElements) {
                if (element.getPermissionListener() != null) {
                    element.getPermissionListener().onPermissionRetrieved(requestCode, permissions, grantResults);
                }
            }
        }
    }

    /**
     * Checks every element without stopping at the first failure, so all invalid fields get
     * flagged; SUBMIT and SEPARATOR are skipped and an element already in error stays in error.
     * Other elements are checked only when required or holding a value.
     */
    boolean anyErrorOnForm() {
        boolean isError = false;
        for (InputElement element : inputElements) {
            if (element.getInputType() != InputElementType.SUBMIT) {
                if (element.getInputType() == InputElementType.SEPARATOR) {
                    continue;
                }
                if (element.isError()) {
                    element.setError(true);
                    isError = true;
                } else if (element.getRequired() || element.getValue() != null) {
                    // A required value fails when null or blank after trim, e.g. a text value of
                    // only spaces.
                    if (element.getRequired() && (element.getValue() == null || element.getValue().toString().trim().equals(""))) {
                        element.setError(true);
                        isError = true;
                    } else {
                        // A non-blank EMAIL value must pass FormUtil.isValidEmail even when the
                        // field is optional.
                        if (element.getInputType() == InputElementType.EMAIL
                                && (element.getValue() != null && !element.getValue().toString().trim().equals(""))
                                && !FormUtil.isValidEmail(element.getValue().toString())) {
                            element.setError(true);
                            isError = true;
                        } else if (element.getRequired() && element.getInputType() == InputElementType.OPENING_HOUR) {
                            // A required OPENING_HOUR fails if any item is null or has no days
                            // selected.
                            boolean isHourError = false;

                            for (OpeningHourValue.Item item : element.getOpeningHourValue().getItems()) {
                                if (item == null || item.getDays() == null || item.getDays().size() == 0) {
                                    isHourError = true;
                                }
                            }

                            if (isHourError) {
                                isError = true;
                            }
                            // Unlike the other checks this one can also clear the flag when every
                            // item has days.
                            element.setError(isHourError);
                        }
                    }
                }
            }
        }

        return isError;
    }

    @Override
    public void onFormSubmit() {
        if (anyErrorOnForm()) {
            if (submitListener != null) {
                submitListener.onFormError();
            }
        } else {
            // The submitted data leaves out SUBMIT and SEPARATOR elements and keeps the form
            // order.
            List<InputElement> listElem = new ArrayList<>();
            for (InputElement element : inputElements) {
                if (element.getInputType() == InputElementType.SUBMIT || element.getInputType() == InputElementType.SEPARATOR) {
                    continue;
                }
                listElem.add(element);
            }
            formData = new FormData(listElem);
            if (submitListener != null) {
                submitListener.onFormSubmit(formData);
            }
        }
    }

    @Override
    public void onFormCancel() {
        // Cancel runs the same validation and builds the same FormData, so a form with errors
        // reports onFormError instead of onFormCancel.
        if (anyErrorOnForm()) {
            if (submitListener != null) {
                submitListener.onFormError();
            }
        } else {
            List<InputElement> listElem = new ArrayList<>();
            for (InputElement element : inputElements) {
                if (element.getInputType() == InputElementType.SUBMIT || element.getInputType() == InputElementType.SEPARATOR) {
                    continue;
                }
                listElem.add(element);
            }
            formData = new FormData(listElem);
            if (submitListener != null) {
                submitListener.onFormCancel(formData);
            }
        }
    }
}
