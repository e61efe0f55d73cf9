/*
 * Builds one checkbox row per option of an InputElement and keeps the tags of the checked options
 * in listValue, the list that is also passed to element.setValue. setupCheckBox inflates the rows
 * and reads each option either as a DataPaslon (text and an optional image) or as plain text
 * "label" or "label;input". It also restores checks from the stored value. The shared
 * checkedChangeListener then adds or removes tags and updates the required error. The listCheckbox
 * binding adapter places the rows two per line; onElementChanged rebuilds or reapplies the enabled
 * and visible state, and onElementReset clears the value and rebuilds unchecked rows.
 */
package com.gallador.mobile.inputform.viewmodel;

import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.BaseObservable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.gallador.mobile.inputform.R;
import com.gallador.mobile.inputform.model.DataPaslon;
import com.gallador.mobile.inputform.model.InputElement;
import com.gallador.mobile.inputform.model.InputElementChangedListener;
import com.gallador.mobile.inputform.model.InputElementResetListener;
import com.gallador.mobile.inputform.util.ApiAddressConfig;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InputCheckboxViewModel extends BaseObservable implements InputElementChangedListener, InputElementResetListener {

    private Fragment fragment;
    private InputElement element;
    public ObservableField<String> errorText = new ObservableField<>("Harus diisi");

    /**
     * Tags of the checked options, in the order they were checked. The binding adapter replaces it
     * with the element's own value list, so the listener edits the list the element returns.
     */
    private List listValue = new ArrayList();
    /**
     * Three parallel lists: index i holds the row, the checkbox and the text field of option i.
     */
    private List<View> listLinear = new ArrayList<>();
    private List<AppCompatCheckBox> listCheckBox = new ArrayList<>();
    private List<EditText> listEditText = new ArrayList<>();


    public InputCheckboxViewModel(Fragment fragment, InputElement element) {
        this.fragment = fragment;
        this.element = element;

        this.element.setListener(this);
        this.element.setResetListener(this);

        setupCheckBox();

    }


    void setupCheckBox() {
        // A value stored as text, e.g. "A#B", becomes the list ["A", "B"]. On later calls the
        // value set here is a List, so this step is skipped.
        if (element.getValue() != null && element.getValue() instanceof String) {
            String[] splitValue = element.getStringValue().split("#");

            listValue.addAll(Arrays.asList(splitValue));
            element.setValue(listValue);
        }



        // With no options nothing is cleared or built, so rows from an earlier call remain.
        if (element.getLists() != null && element.getLists().size() > 0) {

            listCheckBox.clear();
            listLinear.clear();
            listEditText.clear();

            for (int i = 0; i < element.getLists().size(); i++) {
                Object object = element.getLists().get(i);

                // Inflated without a parent; the binding adapter gives each row its layout params
                // when it adds it.
                View linearLayout = LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_input_checkbox_item, null);

                AppCompatCheckBox compatCheckBox = linearLayout.findViewById(R.id.inputCheckbox);
                ImageView checkImage = linearLayout.findViewById(R.id.checkImage);
                TextView checkText = linearLayout.findViewById(R.id.checkText);
                EditText checkEditText = linearLayout.findViewById(R.id.checkEditText);


                try {
                    // Round-trips the option through JSON to read it as a DataPaslon. A plain
                    // string option serializes to a JSON string, which Gson refuses to read as an
                    // object, and that exception sends it to the plain-text branch below.
                    DataPaslon dataPaslon = new Gson().fromJson(new Gson().toJson(object), DataPaslon.class);
                    checkText.setText(dataPaslon.getText());
                    checkImage.setVisibility(dataPaslon.getImage() != null ? View.VISIBLE : View.GONE);

                    if (dataPaslon.getImage() != null) {
                        // The option's image path is appended to the configured image base
                        // address; an item with an image also gets centered text.
                        Glide.with(fragment.getContext()).load(ApiAddressConfig.getApiAddressImage(fragment.getContext()) + dataPaslon.getImage()).into(checkImage);
                        checkText.setGravity(Gravity.CENTER);
                    }

                    // The tag is what the listener adds to or removes from listValue.
                    compatCheckBox.setTag(dataPaslon);

                    // A stored entry, a tag or its JSON text read back from "#"-separated text,
                    // checks the box when it equals the tag's JSON. It is swapped for the tag so
                    // unchecking can remove it.
                    if (element.getValue() != null) {
                        for (Object objVal : (List) element.getValue()) {
                            if (objVal.toString().equals(dataPaslon.toString())) {
                                List storedValues = (List) element.getValue();
                                // set is not a structural change, so the for-each loop stays
                                // valid; break ends it after the first match.
                                storedValues.set(storedValues.indexOf(objVal), dataPaslon);
                                compatCheckBox.setChecked(true);
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    // Plain items are "label" or "label;input" (the latter shows a free-text field)
                    String[] splitObject = object.toString().split(";");

                    checkText.setText(splitObject[0]);
                    checkEditText.setVisibility(splitObject.length == 2 && splitObject[1].equals("input") ? View.VISIBLE : View.GONE);

                    if (splitObject.length == 2 && splitObject[1].equals("input")) {
                        // The tag starts as "Lainnya;" with no text; the watcher below appends
                        // whatever is typed.
                        compatCheckBox.setTag("Lainnya;");

                        // Focusing or tapping the free-text field checks its box, and the listener
                        // then adds the current tag.
                        checkEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean b) {
                                if (b) {
                                    compatCheckBox.setChecked(true);
                                }
                            }
                        });

                        checkEditText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                compatCheckBox.setChecked(true);
                            }
                        });

                        checkEditText.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                // Keeping the tag in step with the text lets a later check add the
                                // current entry and an uncheck remove it. Typing "abc" makes the
                                // tag "Lainnya;abc".
                                compatCheckBox.setTag("Lainnya;" + charSequence);

                                // While the box is checked, the stored entry is rewritten in place
                                // in listValue; element.setValue is not called here.
                                if (compatCheckBox.isChecked()) {
                                    for (int z = 0; z < listValue.size(); z++) {
                                        if (listValue.get(z).toString().startsWith("Lainnya")) {
                                            listValue.set(z, "Lainnya;" + charSequence);
                                        }
                                    }
                                }

                                String log = "";
                                for (Object text : listValue) {
                                    log += text.toString() + "#";
                                }

                                Log.d("checkbox_test", "" + listValue.size());
                            }

                            @Override
                            public void afterTextChanged(Editable editable) {

                            }
                        });

                        Log.d("pilkada_test", element.getStringValue());


                        compatCheckBox.setChecked(false);
                        if (element.getValue() != null) {
                            for (Object objVal : (List) element.getValue()) {
                                // Matched without regard to case. substring(8) drops the
                                // 8-character prefix and the entry is rewritten with this casing,
                                // e.g. "LAINNYA;abc" becomes "Lainnya;abc".
                                if (objVal.toString().toLowerCase().startsWith("lainnya;")) {
                                    List storedValues = (List) element.getValue();
                                    storedValues.set(storedValues.indexOf(objVal), "Lainnya;" + objVal.toString().substring(8));
                                    compatCheckBox.setChecked(true);


                                    if (objVal.toString().split(";").length == 2) {
                                        // setText runs the watcher added above, so the tag also
                                        // becomes "Lainnya;abc" and matches the rewritten entry.
                                        checkEditText.setText(objVal.toString().split(";")[1]);
                                    }
                                    break;
                                }
                            }
                        }
                    } else {
                        // A plain option is its own tag and is matched against stored values
                        // without regard to case.
                        compatCheckBox.setTag(object);

                        compatCheckBox.setChecked(false);
                        if (element.getValue() != null) {
                            for (Object objVal : (List) element.getValue()) {
                                if (objVal.toString().toLowerCase().equals(object.toString().toLowerCase())) {
                                    compatCheckBox.setChecked(true);
                                    break;
                                }
                            }
                        }
                    }
                }

                // Both views get the option index as their id; the listener uses it to find the
                // text field that belongs to an unchecked box.
                checkEditText.setId(i);
                compatCheckBox.setId(i);
                // Only enabled rows toggle on a tap anywhere in the row.
                if (element.isEnabled()) {
                    linearLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            compatCheckBox.setChecked(!compatCheckBox.isChecked());
                        }
                    });
                }
                // Attached only after the checks above are restored, so restoring does not run the
                // listener or change listValue.
                compatCheckBox.setOnCheckedChangeListener(checkedChangeListener);

                checkEditText.setEnabled(element.isEnabled());
                compatCheckBox.setEnabled(element.isEnabled());
                // Disabled rows are drawn at half opacity.
                linearLayout.setAlpha(element.isEnabled() ? 1 : 0.5f);

                listLinear.add(linearLayout);
                listCheckBox.add(compatCheckBox);
                listEditText.add(checkEditText);
            }
        }
    }

    /**
     * Shared by every checkbox. On each change it syncs listValue, the element value and the
     * required error, then logs the entries.
     */
    CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(final CompoundButton compoundButton, boolean b) {
            if (b) {
                // For "input_alasan" the last option is exclusive with all others
                if (element.getParameterName().equals("input_alasan")) {
                    // Options are compared by tag text. Checking the last option clears listValue
                    // and unchecks the rest. Each of those unchecks runs this listener's else
                    // branch, which can briefly store null and raise a required error until the
                    // add and setValue below undo it.
                    if (listCheckBox.get(listCheckBox.size() - 1).getTag().toString().equals(compoundButton.getTag().toString())) {
                        listValue.clear();

                        for (final CheckBox checkBox : listCheckBox) {
                            if (!checkBox.getTag().toString().equals(compoundButton.getTag().toString())) {
                                checkBox.setChecked(false);
                            }
                        }

                        listValue.add(compoundButton.getTag());
                    } else {
                        // Checking any other option unchecks the last one, and the else branch
                        // then removes its tag.
                        listCheckBox.get(listCheckBox.size() - 1).setChecked(false);
                    }
                }

                // Avoids a duplicate when the input_alasan branch has already added this tag.
                if (!listValue.contains(compoundButton.getTag())) {
                    listValue.add(compoundButton.getTag());
                }

                element.setValue(listValue);

                if (element.isError()) {
                    element.setError(false);
                }

            } else {
                // Removal uses equals on the tag, which is why setup swaps or rewrites stored
                // entries to match their tags.
                listValue.remove(compoundButton.getTag());

                // An empty selection stores null rather than an empty list, and marks a required
                // field as in error.
                if (listValue.size() == 0) {
                    element.setValue(null);
                    if (element.getRequired()) {
                        element.setError(true);
                    }
                } else {
                    element.setValue(listValue);
                    if (element.isError()) {
                        element.setError(false);
                    }
                }

                // Clears the paired free-text field. For an "input" option, setText("") runs its
                // watcher, which resets the tag to "Lainnya;".
                for (EditText editText : listEditText) {
                    if (editText.getId() == compoundButton.getId()) {
                        editText.setText("");
                        editText.clearFocus();
                    }
                }
            }

            String log = "";
            for (Object text : listValue) {
                log += text.toString() + "#";
            }

            Log.d("checkbox_test", log);
        }
    };

    /**
     * Returns HTML: the title, a red asterisk when required and a small red error note when in
     * error. setCheckboxTitle renders it.
     */
    public String getInputTitle() {
        return element.getTitleText() + (element.getRequired() ? " &nbsp;<font color='#FF6D74'>*</font>" : "")  + (element.isError() ? " <font color='#FF6D74'><small>Harus diisi</small></font>" : "");
    }

    public boolean getRequired() {
        return element.getRequired();
    }

    public boolean getShowRequired() {
        return element.getShowRequired();
    }

    public boolean getIsError() {
        return element.isError();
    }

    public boolean isVisible() {
        return element.isVisible();
    }

    @BindingAdapter("checkboxTitle")
    public static void setCheckboxTitle(TextView textView, String value) {
        // Html.FROM_HTML_MODE_COMPACT needs API 24. Because the test is strictly greater than N,
        // API 24 itself uses the one-argument form.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(value, Html.FROM_HTML_MODE_COMPACT));
        } else {
            textView.setText(Html.fromHtml(value));
        }
    }

    public List<View> getListCheckbox() {
        return listLinear;
    }

    @BindingAdapter({"listCheckbox", "listCheckboxViewModel"})
    public static void setListCheckBox(LinearLayout container, List<View> list, InputCheckboxViewModel viewModel) {

        // Adopting the element's value list makes later listener edits act on the list the element
        // returns.
        if (viewModel.element.getValue() != null) {
            viewModel.listValue = (List) viewModel.element.getValue();
        }



        container.removeAllViews();
        container.invalidate();

        if (list.size() > 1) {

            // Lay the items out two per row
            LinearLayout itemLayout = new LinearLayout(container.getContext());
            itemLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            itemLayout.setOrientation(LinearLayout.HORIZONTAL);

            for (int i = 0; i < list.size(); i++) {

                View item = list.get(i);
                // A view can have only one parent, and addView throws if it still has one, so rows
                // from an earlier binding are detached first.
                if (item.getParent() != null) {
                    ((ViewGroup) item.getParent()).removeView(item);
                }
                // Width 0 with weight 1 splits each row evenly between its two slots.
                item.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

                // Trace with three items. At 0 the initially empty row is added and a new row gets
                // item 0; at 1 item 1 joins it. At 2 row [0,1] is added and a new row gets item 2;
                // at the end a spacer fills the odd slot and row [2, spacer] is added.
                if (i % 2 == 0) {
                    container.addView(itemLayout);
                    itemLayout = new LinearLayout(container.getContext());
                    itemLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    itemLayout.setOrientation(LinearLayout.HORIZONTAL);
                    itemLayout.addView(item);
                } else {
                    itemLayout.addView(item);
                }

                if (i == list.size() - 1) {
                    if (list.size() % 2 != 0) {
                        // The spacer takes the second half, so a lone last item keeps half the
                        // width.
                        View hide = new View(container.getContext());
                        hide.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                        itemLayout.addView(hide);
                    }
                    container.addView(itemLayout);
                }
            }

        } else if (list.size() == 1) {
            // A single option is added directly, without a row wrapper or weight.
            container.addView(list.get(0));
        }


    }

    @Override
    public void onElementChanged() {

        // Rebuilds when the stored selection size no longer matches listValue or no rows exist
        // yet. Otherwise only the enabled and visible state is reapplied to the existing rows.
        if ((element.getValue() != null && listValue.size() != ((List) element.getValue()).size()) || listLinear.size() == 0) {

            setupCheckBox();
        } else {
            for (int i = 0; i < listLinear.size(); i++) {
                CheckBox checkBox = listCheckBox.get(i);
                EditText editText = listEditText.get(i);

                if (element.isEnabled()) {
                    // Click listeners are set again because the enabled state may have changed
                    // since setup; disabled rows lose theirs.
                    listLinear.get(i).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            checkBox.setChecked(!checkBox.isChecked());
                        }
                    });
                } else {
                    listLinear.get(i).setOnClickListener(null);
                }
                checkBox.setOnCheckedChangeListener(checkedChangeListener);
                listLinear.get(i).setClickable(element.isEnabled());
                editText.setEnabled(element.isEnabled());
                checkBox.setEnabled(element.isEnabled());
                listLinear.get(i).setAlpha(element.isEnabled() ? 1 : 0.5f);

                // Hiding unchecks every box, and each uncheck runs the listener's remove path.
                if (!element.isVisible()) {
                    checkBox.setChecked(false);
                }
            }


            // After the unchecks, the selection is emptied, the value set to null and the error
            // cleared.
            if (!element.isVisible()) {
                listValue.clear();
                element.setValue(null);
                element.setError(false, false);
            }
        }
        // notifyChange makes data binding re-read every bound getter.
        notifyChange();
    }

    @Override
    public void onElementReset() {
        // The new listValue reaches the element only once a box is checked. setupCheckBox sees a
        // null value and builds every row unchecked.
        element.setValue(null);
        listValue = new ArrayList();
        setupCheckBox();

        notifyChange();
    }
}
