/*
 * Turns each entry of the element's option list into an inflated row holding a radio button, an
 * optional image, a label and an optional free-text field. Each rebuild clears three lists of
 * rows, buttons and text fields and fills them again. An entry is first read as a DataPaslon
 * through a Gson round trip; when that throws, it is treated as a plain string, where
 * "label;input" adds a text field. The shared checkedChangeListener keeps one selection and writes
 * the chosen tag into the element's value, while setListRadio places rows two per line in a
 * RadioGroup.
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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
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
import com.gallador.mobile.inputform.view.InputFormFragment;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class InputRadioViewModel extends BaseObservable implements InputElementChangedListener, InputElementResetListener {

    private Fragment fragment;
    private InputElement element;
    public ObservableField<String> errorText = new ObservableField<>("Harus diisi");
    /**
     * Root view of every option row, in option order; getListRadio hands this list to the binding.
     */
    private List<View> listLinear = new ArrayList<>();
    /**
     * Buttons at the same positions as listLinear; the change listener walks it to uncheck the
     * others and reads its last entry.
     */
    private List<AppCompatRadioButton> listRadio = new ArrayList<>();
    /**
     * Only rows that have a free-text field are added, so positions here do not line up with
     * listRadio.
     */
    private List<EditText> listEditText = new ArrayList<>();

    public InputRadioViewModel(Fragment fragment, InputElement element) {
        this.fragment = fragment;
        this.element = element;
        this.element.setListener(this);
        this.element.setResetListener(this);
        setupRadio();
    }

    /**
     * The other buttons are unchecked by hand because they sit inside nested row layouts rather
     * than directly in the RadioGroup. Each setChecked(false) here re-enters this listener with b
     * false, which clears that row's text field.
     */
    CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            if (b) {
                for (AppCompatRadioButton radioButton : listRadio) {
                    if (radioButton != (AppCompatRadioButton) compoundButton) {
                        radioButton.setChecked(false);
                    }
                }

                element.setValue(compoundButton.getTag());

                if (element.isError())
                    element.setError(false);

                // For the question "input_q0", picking the last option makes "input_alasan"
                // required and visible; any other pick hides it, drops the requirement and clears
                // its value. Options are compared through the string form of their tags.
                if (element.getParameterName().equals("input_q0")) {
                    if (((InputFormFragment) fragment).findElementByParameter("input_alasan") != null) {
                        // The last option requires a reason to be entered
                        if ((compoundButton.getTag().toString()).equals((listRadio.get(listRadio.size() - 1)).getTag().toString())) {
                            ((InputFormFragment) fragment).findElementByParameter("input_alasan").setRequired(true);
                            ((InputFormFragment) fragment).findElementByParameter("input_alasan").setVisible(true);
                        } else {
                            ((InputFormFragment) fragment).findElementByParameter("input_alasan").setRequired(false);
                            ((InputFormFragment) fragment).findElementByParameter("input_alasan").setVisible(false);
                            ((InputFormFragment) fragment).findElementByParameter("input_alasan").setValue(null);
                        }
                    }
                }
            }
            // A text field is cleared when it is in a different row from the changed button during
            // a check, or in the same row during an uncheck. Example: checking row 2 clears row
            // 1's text and keeps row 2's; unchecking row 2 then clears row 2's.
            for (EditText editText : listEditText) {
                if ((editText.getParent() == compoundButton.getParent()) != b) {
                    editText.setText(null);
                }
            }
        }
    };

    /**
     * Does nothing when the list is null or empty, so existing rows stay. The change listener is
     * attached only after the saved selection is restored, so restoring does not run the
     * unchecking or "input_alasan" logic.
     */
    void setupRadio() {
        if (element.getLists() != null) {
            if (element.getLists().size() > 0) {
                listRadio.clear();
                listLinear.clear();
                listEditText.clear();

                for (int i = 0; i < element.getLists().size(); i++) {
                    Object obj = element.getLists().get(i);

                    // Inflated without a parent, so the row's width is set later by setListRadio.
                    View view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_input_radio_item, null);

                    AppCompatRadioButton radioButton = view.findViewById(R.id.inputRadio);
                    ImageView radioImage = view.findViewById(R.id.radioImage);
                    TextView text = view.findViewById(R.id.radioText);
                    EditText edittext = view.findViewById(R.id.radioEdittext);

                    try {

                        // Serializing and reparsing turns map-like entries into DataPaslon; a
                        // plain string entry makes Gson throw, which routes it to the catch
                        // branch.
                        final DataPaslon temp = new Gson().fromJson(new Gson().toJson(obj), DataPaslon.class);
                        Log.d("test", "setupRadio ceksound " + temp.getText() + " " + temp.getImage());

                        text.setText(temp.getText());
                        radioImage.setVisibility(temp.getImage() != null ? View.VISIBLE: View.GONE);

                        if(temp.getImage() != null) {
                            Log.d("manaaa","sobbbb " + ApiAddressConfig.getApiAddressImage(fragment.getContext()) + "/" + temp.getImage() );
                            // The image is fetched from the configured image base address joined
                            // with the option's image path, and the label is centered beside it.
                            Glide.with(fragment.getContext())
                                    .load(ApiAddressConfig.getApiAddressImage(fragment.getContext()) + "/" + temp.getImage())
                                    .into(radioImage);
                            text.setGravity(Gravity.CENTER);
                        }

                        edittext.setVisibility(temp.isEssay() ? View.VISIBLE : View.GONE);

                        if (temp.isEssay()) {

                            edittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                @Override
                                public void onFocusChange(View view, boolean b) {
                                    if (b) {
                                        radioButton.setChecked(true);
                                    }
                                }
                            });

                            edittext.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    radioButton.setChecked(true);
                                }
                            });

                            // Typing counts only while this row is selected: the text goes into
                            // the shared temp's essay, and temp becomes both the tag and the
                            // element value.
                            edittext.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                }

                                @Override
                                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                    if (radioButton.isChecked()) {
                                        temp.setEssay(charSequence.toString());
                                        radioButton.setTag(temp);
                                        element.setValue(temp);
                                    }
                                }

                                @Override
                                public void afterTextChanged(Editable editable) {

                                }
                            });

                            listEditText.add(edittext);
                        }

                        radioButton.setTag(temp);

                        // The stored value is parsed as JSON text first and, if that fails, by
                        // reserializing the raw object. Matching is by id; a matching essay option
                        // gets its saved text back, which fires the watcher above because the
                        // button is already checked.
                        if (element.getValue() != null) {

                            DataPaslon e;
                            try {
                                e = new Gson().fromJson(element.getStringValue(), DataPaslon.class);
                            } catch (Exception ex) {
                                e = new Gson().fromJson(new Gson().toJson(element.getValue()), DataPaslon.class);
                            }

                            if (temp != null && e != null) {
                                // Runs for every option whenever both sides parse, so the
                                // element's value is replaced by the parsed DataPaslon.
                                element.setValue(e);
                                if (temp.getId() == e.getId()) {
                                    radioButton.setChecked(true);

                                    if (e.isEssay()) {
                                        edittext.setText(e.getEssay());
                                    }

                                } else
                                    radioButton.setChecked(false);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();

                        // Plain string option, "label;input" shows a free text field
                        String[] tag = obj.toString().split(";");

                        text.setText(tag[0]);

                        edittext.setVisibility(tag.length == 2 && tag[1].equals("input") ? View.VISIBLE : View.GONE);

                        if (tag.length == 2 && tag[1].equals("input")) {

                            // The tag starts as "label;" so a selected free-text option with no
                            // text yet still carries the separator.
                            radioButton.setTag(tag[0] + ";");

                            edittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                @Override
                                public void onFocusChange(View view, boolean b) {
                                    if (b) {
                                        radioButton.setChecked(true);
                                    }
                                }
                            });

                            edittext.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    radioButton.setChecked(true);
                                }
                            });

                            edittext.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                }

                                @Override
                                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                    if (radioButton.isChecked()) {
                                        // Typing "abc" under the label "Other" stores "Other;abc"
                                        // as both tag and value.
                                        radioButton.setTag(tag[0] + ";" + charSequence);
                                        element.setValue(tag[0] + ";" + charSequence);

                                    }
                                }

                                @Override
                                public void afterTextChanged(Editable editable) {

                                }
                            });

                            Log.d("pilkada_test", element.getStringValue());

                            // Restores by comparing the part before ";" with the label, ignoring
                            // case. A value "Other;abc" checks the row and refills "abc"; "Other;"
                            // splits into one part, so the field stays empty.
                            if (element.getValue() != null && element.getStringValue().contains(";")) {
                                String tagCek = ((AppCompatRadioButton) radioButton).getTag().toString().split(";")[0];
                                String tagCekRadio = element.getStringValue().split(";")[0];

                                if (tagCek.toLowerCase().equals(tagCekRadio.toLowerCase())) {
                                    radioButton.setChecked(true);

                                    if (element.getStringValue().split(";").length == 2)
                                        edittext.setText(element.getStringValue().split(";")[1]);
                                }
                            }

                            listEditText.add(edittext);

                        } else {

                            // Plain options carry the original entry as their tag and are checked
                            // when its string equals the stored value, ignoring case.
                            radioButton.setTag(obj);

                            if (element.getValue() != null) {
                                if (obj.toString().toLowerCase().equals(element.getStringValue().toLowerCase()))
                                    radioButton.setChecked(true);
                                else
                                    radioButton.setChecked(false);

                            } else
                                radioButton.setChecked(false);
                        }//end else
                    }

                    // Tapping anywhere on the row selects it, but only for an enabled element; a
                    // disabled element's buttons and labels are also dimmed to 30% opacity.
                    if (element.isEnabled())
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                radioButton.setChecked(true);
                            }
                        });

                    radioButton.setOnCheckedChangeListener(checkedChangeListener);

                    edittext.setEnabled(element.isEnabled());
                    radioButton.setEnabled(element.isEnabled());
                    radioButton.setAlpha(element.isEnabled() ? 1f : .3f);
                    text.setAlpha(element.isEnabled() ? 1f : .3f);

                    listLinear.add(view);

                    listRadio.add(radioButton);
                }//end loop

            }//end if
        }//end if
    }

    /**
     * Builds HTML: the title, a red asterisk when required, and a small red "Harus diisi" note
     * while in error; setRadioTitle renders it.
     */
    public String getInputTitle() {
        return element.getTitleText() + (element.getRequired() ? " &nbsp;<font color='#FF6D74'>*</font>" : "")
                + (element.isError() ? " <font color='#FF6D74'><small>Harus diisi</small></font>" : "");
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

    public List<View> getListRadio() {
        return listLinear;
    }

    @BindingAdapter({"radioTitle"})
    public static void setRadioTitle(TextView tv, String desc) {
        // The flagged Html.fromHtml form is used only on API levels above 24; since the legacy
        // flag is zero, the combined flags act as compact mode.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            tv.setText(Html.fromHtml(desc, Html.FROM_HTML_MODE_LEGACY | Html.FROM_HTML_MODE_COMPACT));
        } else {
            tv.setText(Html.fromHtml(desc));
        }
    }

    // Lays the radio items out two per row
    @BindingAdapter({"listRadio", "listRadioViewModel"})
    public static void setListRadio(RadioGroup radioGroup, List<View> listRadioButton, InputRadioViewModel radioViewModel) {

        // Each previous row is emptied first because an item view still attached to an old row
        // cannot be added to a new one. Every child is cast to LinearLayout, which holds when the
        // children came from an earlier call of this adapter.
        for (int j=0; j<radioGroup.getChildCount(); j++) {
            LinearLayout linearLayout = (LinearLayout) radioGroup.getChildAt(j);
            linearLayout.removeAllViews();
            linearLayout.invalidate();
        }

        radioGroup.removeAllViews();
        radioGroup.invalidate();

        LinearLayout layout = new LinearLayout(radioGroup.getContext());
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.setOrientation(LinearLayout.HORIZONTAL);

        // Each item gets zero width with weight 1 so two items share a row evenly. Trace for three
        // items: an empty row is added first, then [0,1], then [2, spacer]; for two items, an
        // empty row and then [0,1]. An empty list leaves the group empty.
        for (int i=0; i<listRadioButton.size(); i++) {
            listRadioButton.get(i).invalidate();
            listRadioButton.get(i).setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

            if (i % 2 == 0) {
                radioGroup.addView(layout);

                layout = new LinearLayout(radioGroup.getContext());
                layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                layout.setOrientation(LinearLayout.HORIZONTAL);
                layout.addView(listRadioButton.get(i));

            } else {
                layout.addView(listRadioButton.get(i));
            }

            if (i == (listRadioButton.size()-1)) {
                // An odd count pads the last row with an empty weighted view so the lone item
                // keeps half the width.
                if (listRadioButton.size() % 2 != 0) {
                    View view = new View(radioGroup.getContext());
                    view.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

                    layout.addView(view);
                }

                radioGroup.addView(layout);
            }
        }
    }

    @Override
    public void onElementChanged() {
        // Rebuilds only when a value is present or no rows exist yet; a value cleared to null
        // keeps the current rows and checks.
        if (element.getValue() != null || listLinear.size() == 0)
            setupRadio();
        notifyChange();
    }

    @Override
    public void onElementReset() {
        // Clearing the value before rebuilding leaves every new button unchecked and every new
        // text field empty.
        element.setValue(null);
        setupRadio();
        notifyChange();
    }
}
