/*
 * Shows a form of input elements in a RecyclerView, taking the elements from a JSON string, a raw
 * JSON resource or a list. Each newInstance stores one source and calls setup, which turns a
 * resource into a string and builds the InputFormViewModel; onCreateView then binds that model to
 * the layout. Lookups, refresh, activity results and permission results go straight to the view
 * model, so they need it to exist.
 */
package com.gallador.mobile.inputform.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallador.mobile.inputform.R;
import com.gallador.mobile.inputform.databinding.FragmentInputFormBinding;
import com.gallador.mobile.inputform.model.FormSubmitListener;
import com.gallador.mobile.inputform.model.InputElement;
import com.gallador.mobile.inputform.viewmodel.InputFormViewModel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class InputFormFragment extends Fragment {

    /**
     * Holds elements added before the view model exists; setup hands this list to the model.
     */
    List<InputElement> inputElements = new ArrayList<>();
    Context context;
    Integer jsonRes;
    String json;
    FormSubmitListener submitListener;
    InputFormViewModel viewModel;
    FragmentInputFormBinding binding;
    /**
     * Stored nested-scrolling choice, which only setNestedScrollingEnabled applies to the list.
     */
    boolean nestedScrollingEnabled = true;

    public static InputFormFragment newInstance(Context context) {
        InputFormFragment fragment = new InputFormFragment();
        fragment.setup(context);
        return fragment;
    }

    public static InputFormFragment newInstance(Context context, int json_id) {
        InputFormFragment fragment = new InputFormFragment();
        fragment.setJsonRes(json_id);
        fragment.setup(context);
        return fragment;
    }

    public static InputFormFragment newInstance(Context context, String json) {
        InputFormFragment fragment = new InputFormFragment();
        fragment.setJson(json);
        fragment.setup(context);
        return fragment;
    }

    public static InputFormFragment newInstance(Context context, List<InputElement> inputElements) {
        InputFormFragment fragment = new InputFormFragment();
        fragment.setInputElements(inputElements);
        fragment.setup(context);
        return fragment;
    }

    private void setJsonRes(int json_id) {
        this.jsonRes = json_id;
    }

    private void setJson(String json) {
        this.json = json;
    }

    private void setInputElements(List<InputElement> inputElements) {
        this.inputElements = inputElements;
    }

    public void setOnFormSubmitListener(FormSubmitListener formSubmitListener) {
        this.submitListener = formSubmitListener;
    }

    /**
     * A json string takes precedence over jsonRes. With neither, json stays null and the model
     * starts from inputElements, which may be empty.
     */
    private void setup(Context context) {
        if (jsonRes != null || json != null) {
            if (json == null)
                json = jsonRawToString(context, jsonRes);
        }

        // submitListener is normally still null here, because it can only be set after newInstance
        // returns; onCreateView passes it in again.
        viewModel = new InputFormViewModel(this, json, inputElements, submitListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_input_form, container, false);

        // Covers a fragment created without newInstance, such as one recreated by the framework;
        // it builds the model with the container's context.
        if (viewModel == null && container != null && container.getContext() != null) {
            setup(container.getContext());
        }

        if (viewModel != null) {
            // Sent again on every view creation, so a listener set after newInstance reaches the
            // model.
            viewModel.setSubmitListener(submitListener);
            binding.setViewModel(viewModel);

            // Always switched off here, whatever nestedScrollingEnabled holds.
            binding.inputFormList.setNestedScrollingEnabled(false);
            binding.inputFormList.setLayoutManager(new LinearLayoutManager(
                    getContext(),
                    RecyclerView.VERTICAL,
                    false
            ));
        }

        return binding.getRoot();
    }

    /**
     * Before the model exists, the element goes into the list that setup will hand over; after
     * that, the model adds it.
     */
    public void addElement(InputElement inputElement) {
        if (viewModel != null)
            viewModel.addElement(inputElement);
        else
            inputElements.add(inputElement);
    }

    /**
     * This and the lookups below need viewModel to be set and throw NullPointerException
     * otherwise.
     */
    public InputElement findElementByParameter(String param) {
        return viewModel.getElementByParameter(param);
    }

    public InputElement findElementByParameterId(String param) {
        return viewModel.getElementByParameterId(param);
    }

    public InputElement findElementByQuestionType(String questionType) {
        return viewModel.getElementByQuestionType(questionType);
    }

    public InputElement getSubmitButton() {
        return viewModel.getSubmitButton();
    }

    public void refreshAllElement() {
        viewModel.refreshAllElement();
    }

    public List<InputElement> getAllElements() {
        return viewModel.getAllElements();
    }

    /**
     * Copies the raw resource one byte at a time and decodes it with the platform default charset.
     * On an IOException it logs the error and returns the bytes read so far, so the result can be
     * partial or empty.
     */
    private String jsonRawToString(Context context, int resources) {
        InputStream is = context.getResources().openRawResource(resources);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        int i;

        try {
            i = is.read();
            while (i != -1) {
                byteArrayOutputStream.write(i);
                i = is.read();
            }
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return byteArrayOutputStream.toString();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwarded after the superclass, so the view model receives every result delivered to
        // this fragment.
        viewModel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        viewModel.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void setNestedScrollingEnabled(boolean enable) {
        nestedScrollingEnabled = enable;

        // Before onCreateView there is no binding, so the flag is only stored then.
        if (binding != null && binding.inputFormList != null) {
            binding.inputFormList.setNestedScrollingEnabled(nestedScrollingEnabled);
        }
    }
}
