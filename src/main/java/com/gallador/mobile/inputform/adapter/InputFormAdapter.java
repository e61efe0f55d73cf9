/*
 * Shows a form as a RecyclerView list with one row per InputElement, and each row's layout follows
 * the element's type value. getItemViewType turns each element's type into an int.
 * onCreateViewHolder inflates the data-binding layout and holder that match that int, and
 * onBindViewHolder casts the holder back to its class and calls its bind with the element at the
 * holder's position. Each holder builds or refreshes a view model from the shared fragment and the
 * element. The text-like holders also set length filters, text watchers and keyboard actions on
 * their fields. The element just before the final one gets a Done key that closes the soft
 * keyboard, and the submit row receives the listener given to the constructor.
 */
package com.gallador.mobile.inputform.adapter;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gallador.mobile.inputform.databinding.ItemInputCheckboxBinding;
import com.gallador.mobile.inputform.databinding.ItemInputDanaBinding;
import com.gallador.mobile.inputform.databinding.ItemInputDateBinding;
import com.gallador.mobile.inputform.databinding.ItemInputDatetimeBinding;
import com.gallador.mobile.inputform.databinding.ItemInputDocumentBinding;
import com.gallador.mobile.inputform.databinding.ItemInputImageBinding;
import com.gallador.mobile.inputform.databinding.ItemInputMapsBinding;
import com.gallador.mobile.inputform.databinding.ItemInputOpeningHourBinding;
import com.gallador.mobile.inputform.databinding.ItemInputPhoneBinding;
import com.gallador.mobile.inputform.databinding.ItemInputRadioBinding;
import com.gallador.mobile.inputform.databinding.ItemInputRangeBinding;
import com.gallador.mobile.inputform.databinding.ItemInputSeparatorBinding;
import com.gallador.mobile.inputform.databinding.ItemInputSpinnerBinding;
import com.gallador.mobile.inputform.databinding.ItemInputSpinnerChecklistBinding;
import com.gallador.mobile.inputform.databinding.ItemInputSpinnerGridBinding;
import com.gallador.mobile.inputform.databinding.ItemInputSpinnerPopupBinding;
import com.gallador.mobile.inputform.databinding.ItemInputSubmitBinding;
import com.gallador.mobile.inputform.databinding.ItemInputTextAutocompleteBinding;
import com.gallador.mobile.inputform.databinding.ItemInputTextBinding;
import com.gallador.mobile.inputform.databinding.ItemInputTextCurrencyBinding;
import com.gallador.mobile.inputform.databinding.ItemInputTextMultilineBinding;
import com.gallador.mobile.inputform.databinding.ItemInputTimeBinding;
import com.gallador.mobile.inputform.model.InputElement;
import com.gallador.mobile.inputform.model.InputElementType;
import com.gallador.mobile.inputform.model.InputSubmitListener;
import com.gallador.mobile.inputform.util.NumberTextWatcher;
import com.gallador.mobile.inputform.viewmodel.InputAutoCompleteViewModel;
import com.gallador.mobile.inputform.viewmodel.InputCheckboxViewModel;
import com.gallador.mobile.inputform.viewmodel.InputCurrencyViewModel;
import com.gallador.mobile.inputform.viewmodel.InputDanaViewModel;
import com.gallador.mobile.inputform.viewmodel.InputDateTimeViewModel;
import com.gallador.mobile.inputform.viewmodel.InputDateViewModel;
import com.gallador.mobile.inputform.viewmodel.InputDocumentViewModel;
import com.gallador.mobile.inputform.viewmodel.InputImageViewModel;
import com.gallador.mobile.inputform.viewmodel.InputMapsViewModel;
import com.gallador.mobile.inputform.viewmodel.InputOpeningHourViewModel;
import com.gallador.mobile.inputform.viewmodel.InputPhoneViewModel;
import com.gallador.mobile.inputform.viewmodel.InputRadioViewModel;
import com.gallador.mobile.inputform.viewmodel.InputRangeViewModel;
import com.gallador.mobile.inputform.viewmodel.InputSeparatorViewModel;
import com.gallador.mobile.inputform.viewmodel.InputSpinnerChecklistViewModel;
import com.gallador.mobile.inputform.viewmodel.InputSpinnerGridViewModel;
import com.gallador.mobile.inputform.viewmodel.InputSpinnerPopupViewModel;
import com.gallador.mobile.inputform.viewmodel.InputSpinnerViewModel;
import com.gallador.mobile.inputform.viewmodel.InputSubmitViewModel;
import com.gallador.mobile.inputform.viewmodel.InputTextViewModel;
import com.gallador.mobile.inputform.viewmodel.InputTimeViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a caller-supplied list of form elements. The holders are inner classes, so they
 * read the list, the fragment and the listener straight from the enclosing instance.
 */
public class InputFormAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows in display order. The constructor replaces this empty list with the caller's reference,
     * so changes the caller makes to that list show here once the adapter is notified.
     */
    private List<InputElement> listInputElement = new ArrayList<>();
    /**
     * Passed to every view model built during binding.
     */
    private Fragment fragment;
    /**
     * Given only to the submit row's view model.
     */
    private InputSubmitListener listener;

    public InputFormAdapter(Fragment fragment, List<InputElement> listInputElement, InputSubmitListener listener) {
        this.fragment = fragment;
        this.listInputElement = listInputElement;
        this.listener = listener;
        // With stable ids on, RecyclerView uses getItemId to match items across data changes. Here
        // that id is simply the position.
        setHasStableIds(true);
    }

    /**
     * RecyclerView calls this only when no free recycled holder of this viewType exists. The
     * holder it returns is later reused for any element with the same type value.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One inflater from the parent's context serves every case below.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // view type is the numeric value of InputElementType
        switch (viewType) {
            // Each case inflates its layout with attachToParent false, because RecyclerView
            // attaches the row itself. It then wraps the binding in the holder whose bind knows
            // that layout's fields.
            case 0:
                ItemInputTextBinding itemInputTextBinding = ItemInputTextBinding.inflate(inflater,parent,false);
                return new InputTextViewHolder(itemInputTextBinding);

            case 1:
                ItemInputPhoneBinding itemInputPhoneBinding = ItemInputPhoneBinding.inflate(inflater,parent,false);
                return new InputPhoneViewHolder(itemInputPhoneBinding);

            case 2:
                ItemInputTextCurrencyBinding itemInputTextCurrencyBinding = ItemInputTextCurrencyBinding.inflate(inflater,parent,false);
                return new InputCurrencyViewHolder(itemInputTextCurrencyBinding);

            case 3:
                ItemInputRangeBinding itemInputRangeBinding = ItemInputRangeBinding.inflate(inflater,parent,false);
                return new InputRangeViewHolder(itemInputRangeBinding);

            case 4:
                ItemInputTextMultilineBinding itemInputTextMultilineBinding = ItemInputTextMultilineBinding.inflate(inflater,parent,false);
                return new InputTextMultilineViewHolder(itemInputTextMultilineBinding);

            case 5:
                ItemInputTextAutocompleteBinding itemInputTextAutocompleteBinding = ItemInputTextAutocompleteBinding.inflate(inflater,parent,false);
                return new InputTextAutoCompleteViewHolder(itemInputTextAutocompleteBinding);

            case 6:
                ItemInputDanaBinding itemInputDanaBinding = ItemInputDanaBinding.inflate(inflater,parent,false);
                return new InputDanaViewHolder(itemInputDanaBinding);

            case 7:
                ItemInputSpinnerBinding itemInputSpinnerBinding = ItemInputSpinnerBinding.inflate(inflater,parent,false);
                return new InputSpinnerViewHolder(itemInputSpinnerBinding);

            case 8:
                ItemInputSpinnerPopupBinding itemInputSpinnerPopupBinding = ItemInputSpinnerPopupBinding.inflate(inflater,parent,false);
                return new InputSpinnerPopupViewHolder(itemInputSpinnerPopupBinding);

            case 9:
                ItemInputSpinnerChecklistBinding itemInputSpinnerChecklistBinding = ItemInputSpinnerChecklistBinding.inflate(inflater,parent,false);
                return new InputSpinnerChecklistViewHolder(itemInputSpinnerChecklistBinding);

            case 10:
                ItemInputSpinnerGridBinding itemInputSpinnerGridBinding = ItemInputSpinnerGridBinding.inflate(inflater,parent,false);
                return new InputSpinnerGridViewHolder(itemInputSpinnerGridBinding);

            case 11:
                ItemInputRadioBinding itemInputRadioBinding = ItemInputRadioBinding.inflate(inflater,parent,false);
                return new InputRadioViewHolder(itemInputRadioBinding);

            case 12:
                ItemInputCheckboxBinding itemInputCheckboxBinding = ItemInputCheckboxBinding.inflate(inflater,parent,false);
                return new InputCheckboxViewHolder(itemInputCheckboxBinding);

            case 13:
                ItemInputImageBinding itemInputImageBinding = ItemInputImageBinding.inflate(inflater,parent,false);
                return new InputImageViewHolder(itemInputImageBinding);

            case 14:
                ItemInputDocumentBinding itemInputDocumentBinding = ItemInputDocumentBinding.inflate(inflater,parent,false);
                return new InputDocumentViewHolder(itemInputDocumentBinding);

            case 15:
                ItemInputMapsBinding itemInputMapsBinding = ItemInputMapsBinding.inflate(inflater,parent,false);
                return new InputMapsViewHolder(itemInputMapsBinding);

            // No case is listed for 16, so that value falls through to the default below.
            case 17:
                ItemInputDateBinding itemInputDateBinding = ItemInputDateBinding.inflate(inflater,parent,false);
                return new InputDateViewHolder(itemInputDateBinding);

            case 18:
                ItemInputTimeBinding itemInputTimeBinding = ItemInputTimeBinding.inflate(inflater,parent,false);
                return new InputTimeViewHolder(itemInputTimeBinding);

            case 19:
                ItemInputDatetimeBinding itemInputDatetimeBinding = ItemInputDatetimeBinding.inflate(inflater,parent,false);
                return new InputDateTimeViewHolder(itemInputDatetimeBinding);

            case 20:
                ItemInputOpeningHourBinding itemInputOpeningHourBinding = ItemInputOpeningHourBinding.inflate(inflater,parent,false);
                return new InputOpeningHourViewHolder(itemInputOpeningHourBinding);

            case 21:
                ItemInputSubmitBinding itemInputSubmitBinding = ItemInputSubmitBinding.inflate(inflater,parent,false);
                return new InputSubmitViewHolder(itemInputSubmitBinding);

            case 22:
                ItemInputSeparatorBinding itemInputSeparatorBinding = ItemInputSeparatorBinding.inflate(inflater,parent,false);
                return new InputSeparatorViewHolder(itemInputSeparatorBinding);

            // Any type value not listed above, 16 included, still gets a plain text row instead of
            // failing.
            default:
                ItemInputTextBinding itemInputTextBinding2 = ItemInputTextBinding.inflate(inflater,parent,false);
                return new InputTextViewHolder(itemInputTextBinding2);
        }
    }

    /**
     * Runs for new and recycled holders alike, so each bind has to reset whatever an earlier
     * element left on the views.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Any exception thrown while binding is caught and its stack trace printed. The row then
        // stays as far as binding got, and the list keeps working.
        try {
            // Reads the holder's current adapter position instead of the position argument. If the
            // holder has no position (-1), get(-1) throws and the catch handles it.
            int currentPosition = holder.getAdapterPosition();
            // True only for the final element. For example, with 6 elements only index 5 is last.
            // Only some bind methods take this flag.
            boolean isLast = currentPosition == listInputElement.size()-1;
            // Dispatch goes by holder class, which matches the class onCreateViewHolder chose for
            // the view type. The order of the chain does not matter because each holder extends
            // RecyclerView.ViewHolder directly and none extends another.
            if(holder instanceof InputTextViewHolder){
                ((InputTextViewHolder)holder).bind(listInputElement.get(currentPosition), isLast);
            }else if (holder instanceof InputPhoneViewHolder){
                ((InputPhoneViewHolder)holder).bind(listInputElement.get(currentPosition), isLast);
            }else if (holder instanceof InputCurrencyViewHolder){
                ((InputCurrencyViewHolder)holder).bind(listInputElement.get(currentPosition), isLast);
            }else if (holder instanceof InputRangeViewHolder){
                ((InputRangeViewHolder)holder).bind(listInputElement.get(currentPosition), isLast);
            }else if (holder instanceof InputTextMultilineViewHolder){
                ((InputTextMultilineViewHolder)holder).bind(listInputElement.get(currentPosition));
            }else if (holder instanceof InputTextAutoCompleteViewHolder){
                ((InputTextAutoCompleteViewHolder)holder).bind(listInputElement.get(currentPosition), isLast);
            }else if (holder instanceof InputDanaViewHolder){
                ((InputDanaViewHolder)holder).bind(listInputElement.get(currentPosition), isLast);
            }else if (holder instanceof InputSpinnerViewHolder){
                ((InputSpinnerViewHolder)holder).bind(listInputElement.get(currentPosition));
            }else if (holder instanceof InputSpinnerPopupViewHolder){
                ((InputSpinnerPopupViewHolder)holder).bind(listInputElement.get(currentPosition));
            }else if (holder instanceof InputSpinnerChecklistViewHolder){
                ((InputSpinnerChecklistViewHolder)holder).bind(listInputElement.get(currentPosition));
            }else if (holder instanceof InputSpinnerGridViewHolder){
                ((InputSpinnerGridViewHolder)holder).bind(listInputElement.get(currentPosition));
            }else if (holder instanceof InputRadioViewHolder){
                ((InputRadioViewHolder)holder).bind(listInputElement.get(currentPosition));
            }else if (holder instanceof InputCheckboxViewHolder){
                ((InputCheckboxViewHolder)holder).bind(listInputElement.get(currentPosition));
            }else if (holder instanceof InputImageViewHolder){
                ((InputImageViewHolder)holder).bind(listInputElement.get(currentPosition), isLast);
            }else if (holder instanceof InputDocumentViewHolder){
                ((InputDocumentViewHolder)holder).bind(listInputElement.get(currentPosition));
            }else if (holder instanceof InputMapsViewHolder){
                ((InputMapsViewHolder)holder).bind(listInputElement.get(currentPosition));
            }else if (holder instanceof InputDateViewHolder){
                ((InputDateViewHolder)holder).bind(listInputElement.get(currentPosition));
            }else if (holder instanceof InputTimeViewHolder){
                ((InputTimeViewHolder)holder).bind(listInputElement.get(currentPosition));
            }else if (holder instanceof InputDateTimeViewHolder){
                ((InputDateTimeViewHolder)holder).bind(listInputElement.get(currentPosition));
            }else if (holder instanceof InputOpeningHourViewHolder){
                ((InputOpeningHourViewHolder)holder).bind(listInputElement.get(currentPosition));
            }else if (holder instanceof InputSubmitViewHolder){
                ((InputSubmitViewHolder)holder).bind(listInputElement.get(currentPosition), listener);
            }else if (holder instanceof InputSeparatorViewHolder){
                ((InputSeparatorViewHolder)holder).bind(listInputElement.get(currentPosition));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Row count equals element count, so an empty list shows no rows.
     */
    @Override
    public int getItemCount() {
        return listInputElement.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The int returned here is the viewType that onCreateViewHolder receives. The numbers in
        // its switch have to match InputElementType.getValue for each type.
        return listInputElement.get(position).getInputType().getValue();
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so the row at index 3 has id 3. Inserting or removing an
        // element shifts the ids of every row after it.
        return position;
    }

    /**
     * Holder for single-line text, including the NUMBER type, which also gets a length cap.
     */
    public class InputTextViewHolder extends RecyclerView.ViewHolder {
        private ItemInputTextBinding binding;
        /**
         * The ime options from the freshly inflated layout. They are kept so a recycled holder can
         * go back to them after it has held the Done row.
         */
        private int defaultImeOptions;

        public InputTextViewHolder(ItemInputTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            defaultImeOptions = binding.tInput.getImeOptions();
        }

        /**
         * Builds a new view model on each bind, then sets the field's length filter and keyboard
         * action for this element's position.
         */
        public void bind(InputElement inputElement, boolean isLast){
            // The flag is true when this element sits second to last, for example index 4 in a
            // list of 6. indexOf returns the index of the first equal element, so that is the
            // index compared.
            binding.setViewModel(new InputTextViewModel(fragment, inputElement, listInputElement.indexOf(inputElement) == listInputElement.size()-2));
            if(inputElement.getInputType() == InputElementType.NUMBER){
                int maxLength;
                // A max length of -1 caps the field at 10 characters. Any other value is used as
                // the cap as it is.
                if(inputElement.getMaxLength() == -1){
                    maxLength = 10;
                }else{
                    maxLength = inputElement.getMaxLength();
                }

                InputFilter[] FilterArray = new InputFilter[1];
                FilterArray[0] = new InputFilter.LengthFilter(maxLength);
                // setFilters replaces every filter on the field with this single length filter.
                binding.tInput.setFilters(FilterArray);
            }
            // The element just before the final one gets a Done key. Every other element gets the
            // saved ime options and no editor listener, which undoes any Done setup a recycled
            // holder still carries.
            if(listInputElement.indexOf(inputElement) == listInputElement.size()-2) {
                binding.tInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
                binding.tInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // Next, Done or an Enter key event hides the soft keyboard and consumes
                        // the action by returning true. Any other action returns false, so the
                        // field's normal handling runs.
                        if (actionId == EditorInfo.IME_ACTION_NEXT ||
                                actionId == EditorInfo.IME_ACTION_DONE ||
                                event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {

                            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                            return true;
                        }
                        return false;
                    }
                });
            } else {
                binding.tInput.setImeOptions(defaultImeOptions);
                binding.tInput.setOnEditorActionListener(null);
            }
            // Applies the new view model to the views now rather than on the next frame, so the
            // row shows this element's values before it is measured and drawn.
            binding.executePendingBindings();
        }
    }

    /**
     * Holder for phone input. Its keyboard handling is the same as the text holder's, but it sets
     * no length filter.
     */
    public class InputPhoneViewHolder extends RecyclerView.ViewHolder {
        private ItemInputPhoneBinding binding;
        private int defaultImeOptions;

        public InputPhoneViewHolder(ItemInputPhoneBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            defaultImeOptions = binding.tInput.getImeOptions();
        }

        public void bind(InputElement inputElement, boolean isLast){
            binding.setViewModel(new InputPhoneViewModel(fragment, inputElement, listInputElement.indexOf(inputElement) == listInputElement.size()-2));
            if(listInputElement.indexOf(inputElement) == listInputElement.size()-2) {
                binding.tInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
                binding.tInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if (actionId == EditorInfo.IME_ACTION_NEXT ||
                                actionId == EditorInfo.IME_ACTION_DONE ||
                                event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {

                            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                            return true;
                        }
                        return false;
                    }
                });
            } else {
                binding.tInput.setImeOptions(defaultImeOptions);
                binding.tInput.setOnEditorActionListener(null);
            }
            binding.executePendingBindings();
        }
    }

    /**
     * Holder for a currency field. A NumberTextWatcher is attached, and the length cap is widened
     * by one character for each further group of three digits.
     */
    public class InputCurrencyViewHolder extends RecyclerView.ViewHolder {
        private ItemInputTextCurrencyBinding binding;
        private int defaultImeOptions;
        /**
         * The watcher currently attached to textCurrency, kept so the next bind can remove it.
         */
        private NumberTextWatcher numberTextWatcher;

        public InputCurrencyViewHolder(ItemInputTextCurrencyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Saved for the same restore as in the text holder.
            defaultImeOptions = binding.textCurrency.getImeOptions();
        }

        public void bind(InputElement inputElement, boolean isLast){
            // Built again on every bind, with the element bound at that time. The previous
            // instance is taken off the field first.
            binding.textCurrency.removeTextChangedListener(numberTextWatcher);
            numberTextWatcher = new NumberTextWatcher(binding.textCurrency, inputElement);

            binding.setViewModel(new InputCurrencyViewModel(fragment, inputElement, listInputElement.indexOf(inputElement) == listInputElement.size()-2));
            // The watcher is made again on each bind. Removing it before adding it keeps a single
            // copy on the field across rebinds instead of stacking one per bind.
            binding.textCurrency.removeTextChangedListener(numberTextWatcher);
            binding.textCurrency.addTextChangedListener(numberTextWatcher);

            // room for the thousands separators
            int maxLength = inputElement.getMaxLength();
            int length = 0;
            while(maxLength > 3){
                maxLength = maxLength - 3;
                length++;
            }

            // A max length of -1 never enters the loop and gets a fixed cap of 13, that is 10 plus
            // 3.
            if(inputElement.getMaxLength() == -1){
                maxLength = 10 + 3;
            }else{
                maxLength = inputElement.getMaxLength() + length;
            }
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(maxLength);
            binding.textCurrency.setFilters(FilterArray);
            // Same second-to-last check as the text holder, applied to textCurrency.
            if(listInputElement.indexOf(inputElement) == listInputElement.size()-2) {
                binding.textCurrency.setImeOptions(EditorInfo.IME_ACTION_DONE);
                binding.textCurrency.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if (actionId == EditorInfo.IME_ACTION_NEXT ||
                                actionId == EditorInfo.IME_ACTION_DONE ||
                                event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {

                            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                            return true;
                        }
                        return false;
                    }
                });
            } else {
                binding.textCurrency.setImeOptions(defaultImeOptions);
                binding.textCurrency.setOnEditorActionListener(null);
            }
            binding.executePendingBindings();
        }
    }

    /**
     * Holder for a min/max pair of fields. For RANGE_NUMBER both fields share the view model's
     * text watcher and a plain length cap. For any other type, each field gets its own
     * NumberTextWatcher and a cap widened for separators.
     */
    public class InputRangeViewHolder extends RecyclerView.ViewHolder {
        private ItemInputRangeBinding binding;
        /**
         * Read from tRangeMax, the only field whose ime options this holder changes.
         */
        private int defaultImeOptions;
        /**
         * One watcher per field, kept so the next bind can remove them.
         */
        private NumberTextWatcher numberTextWatcher, numberTextWatcher2;

        public InputRangeViewHolder(ItemInputRangeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            defaultImeOptions = binding.tRangeMax.getImeOptions();
        }

        public void bind(InputElement inputElement, boolean isLast){
            // First detaches everything the last bind may have attached: both number watchers and,
            // if a view model exists, its text watcher. Without this, a recycled holder would keep
            // running watchers built for an earlier element.
            binding.tRangeMin.removeTextChangedListener(numberTextWatcher);
            binding.tRangeMax.removeTextChangedListener(numberTextWatcher2);
            if(binding.getViewModel() != null){
                binding.tRangeMin.removeTextChangedListener(binding.getViewModel().textWatcher);
                binding.tRangeMax.removeTextChangedListener(binding.getViewModel().textWatcher);
            }
            // New watchers are made for the element being bound. They are attached only if the
            // type branch below chooses them.
            numberTextWatcher = new NumberTextWatcher(binding.tRangeMin, inputElement);
            numberTextWatcher2 = new NumberTextWatcher(binding.tRangeMax, inputElement);

            binding.setViewModel(new InputRangeViewModel(fragment, inputElement, listInputElement.indexOf(inputElement) == listInputElement.size()-2));
            // These removals use the newly set view model's watcher and the new number watchers.
            // The branch below therefore starts from fields that carry none of them and adds only
            // one kind.
            binding.tRangeMin.removeTextChangedListener(binding.getViewModel().textWatcher);
            binding.tRangeMin.removeTextChangedListener(numberTextWatcher);
            binding.tRangeMax.removeTextChangedListener(binding.getViewModel().textWatcher);
            binding.tRangeMax.removeTextChangedListener(numberTextWatcher2);

            // RANGE_NUMBER gets a cap of 10 when max length is -1, otherwise the max length
            // itself. Both fields share one filter array.
            if(inputElement.getInputType() == InputElementType.RANGE_NUMBER){
                int maxLength;
                if(inputElement.getMaxLength() == -1){
                    maxLength = 10;
                }else{
                    maxLength = inputElement.getMaxLength();
                }

                InputFilter[] FilterArray = new InputFilter[1];
                FilterArray[0] = new InputFilter.LengthFilter(maxLength);
                binding.tRangeMin.setFilters(FilterArray);
                binding.tRangeMax.setFilters(FilterArray);

                // The same view-model watcher instance is added to both fields.
                binding.tRangeMin.addTextChangedListener(binding.getViewModel().textWatcher);
                binding.tRangeMax.addTextChangedListener(binding.getViewModel().textWatcher);
            }else{
                // room for the thousands separators
                int maxLength = inputElement.getMaxLength();
                // The same widening as the currency holder. A max length of 5 steps to 2, so
                // length is 1 and the cap is 6. A max length of -1 gives 13.
                int length = 0;
                while(maxLength > 3){
                    maxLength = maxLength - 3;
                    length++;
                }

                if(inputElement.getMaxLength() == -1){
                    maxLength = 10 + 3;
                }else{
                    maxLength = inputElement.getMaxLength() + length;
                }
                InputFilter[] FilterArray = new InputFilter[1];
                FilterArray[0] = new InputFilter.LengthFilter(maxLength);
                binding.tRangeMin.setFilters(FilterArray);
                binding.tRangeMax.setFilters(FilterArray);

                // Each field gets the watcher that was built with that field.
                binding.tRangeMin.addTextChangedListener(numberTextWatcher);
                binding.tRangeMax.addTextChangedListener(numberTextWatcher2);
            }

            // Only tRangeMax takes part in the Done handling. tRangeMin keeps its layout's ime
            // options and editor behaviour.
            if(listInputElement.indexOf(inputElement) == listInputElement.size()-2) {
                binding.tRangeMax.setImeOptions(EditorInfo.IME_ACTION_DONE);
                binding.tRangeMax.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if (actionId == EditorInfo.IME_ACTION_NEXT ||
                                actionId == EditorInfo.IME_ACTION_DONE ||
                                event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {

                            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                            return true;
                        }
                        return false;
                    }
                });
            } else {
                binding.tRangeMax.setImeOptions(defaultImeOptions);
                binding.tRangeMax.setOnEditorActionListener(null);
            }
            binding.executePendingBindings();
        }
    }

    /**
     * Multi-line text reuses InputTextViewModel with the flag fixed to false. This holder never
     * changes ime options.
     */
    public class InputTextMultilineViewHolder extends RecyclerView.ViewHolder {
        private ItemInputTextMultilineBinding binding;

        public InputTextMultilineViewHolder(ItemInputTextMultilineBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(InputElement inputElement){
            binding.setViewModel(new InputTextViewModel(fragment, inputElement, false));
            binding.executePendingBindings();
        }
    }

    /**
     * Holder for auto-complete text. Its second-to-last handling matches the text holder's.
     */
    public class InputTextAutoCompleteViewHolder extends RecyclerView.ViewHolder {
        private ItemInputTextAutocompleteBinding binding;
        private int defaultImeOptions;

        public InputTextAutoCompleteViewHolder(ItemInputTextAutocompleteBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            defaultImeOptions = binding.tInput.getImeOptions();
        }

        public void bind(InputElement inputElement, boolean isLast){
            binding.setViewModel(new InputAutoCompleteViewModel(fragment, inputElement, listInputElement.indexOf(inputElement) == listInputElement.size()-2));
            if(listInputElement.indexOf(inputElement) == listInputElement.size()-2) {
                binding.tInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
                binding.tInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if (actionId == EditorInfo.IME_ACTION_NEXT ||
                                actionId == EditorInfo.IME_ACTION_DONE ||
                                event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {

                            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                            return true;
                        }
                        return false;
                    }
                });
            } else {
                binding.tInput.setImeOptions(defaultImeOptions);
                binding.tInput.setOnEditorActionListener(null);
            }
            binding.executePendingBindings();
        }
    }

    /**
     * Its view model receives the adapter's isLast flag directly, which is true only for the final
     * element, instead of the second-to-last check the text holders use.
     */
    public class InputDanaViewHolder extends RecyclerView.ViewHolder {
        private ItemInputDanaBinding binding;

        public InputDanaViewHolder(ItemInputDanaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(InputElement inputElement, boolean isLast){
            binding.setViewModel(new InputDanaViewModel(fragment, inputElement, isLast));
            binding.executePendingBindings();
        }
    }

    /**
     * Keeps one view model per holder. The first bind creates it, and later binds hand it the new
     * fragment and element through setViewModel instead of making another.
     */
    public class InputSpinnerViewHolder extends RecyclerView.ViewHolder {
        private ItemInputSpinnerBinding binding;

        public InputSpinnerViewHolder(ItemInputSpinnerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(InputElement inputElement){
            if(binding.getViewModel() == null){
                binding.setViewModel(new InputSpinnerViewModel(fragment, inputElement));
            }else{
                binding.getViewModel().setViewModel(fragment, inputElement);
            }
            binding.executePendingBindings();
        }
    }

    /**
     * The popup, checklist, grid, radio and checkbox holders all build a fresh view model on every
     * bind and change no field settings.
     */
    public class InputSpinnerPopupViewHolder extends RecyclerView.ViewHolder {
        private ItemInputSpinnerPopupBinding binding;

        public InputSpinnerPopupViewHolder(ItemInputSpinnerPopupBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(InputElement inputElement){
            binding.setViewModel(new InputSpinnerPopupViewModel(fragment, inputElement));
            binding.executePendingBindings();
        }
    }

    public class InputSpinnerChecklistViewHolder extends RecyclerView.ViewHolder {
        private ItemInputSpinnerChecklistBinding binding;

        public InputSpinnerChecklistViewHolder(ItemInputSpinnerChecklistBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(InputElement inputElement){
            binding.setViewModel(new InputSpinnerChecklistViewModel(fragment, inputElement));
            binding.executePendingBindings();
        }
    }

    public class InputSpinnerGridViewHolder extends RecyclerView.ViewHolder {
        private ItemInputSpinnerGridBinding binding;

        public InputSpinnerGridViewHolder(ItemInputSpinnerGridBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(InputElement inputElement){
            binding.setViewModel(new InputSpinnerGridViewModel(fragment, inputElement));
            binding.executePendingBindings();
        }
    }

    public class InputRadioViewHolder extends RecyclerView.ViewHolder {
        private ItemInputRadioBinding binding;

        public InputRadioViewHolder(ItemInputRadioBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(InputElement inputElement){
            binding.setViewModel(new InputRadioViewModel(fragment, inputElement));
            binding.executePendingBindings();
        }
    }

    public class InputCheckboxViewHolder extends RecyclerView.ViewHolder {
        private ItemInputCheckboxBinding binding;

        public InputCheckboxViewHolder(ItemInputCheckboxBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(InputElement inputElement){
            binding.setViewModel(new InputCheckboxViewModel(fragment, inputElement));
            binding.executePendingBindings();
        }
    }

    /**
     * Creates its view model once and passes the second-to-last flag at that time. On later binds
     * the existing view model gets the new fragment and element, and the flag is not worked out
     * again.
     */
    public class InputImageViewHolder extends RecyclerView.ViewHolder {
        private ItemInputImageBinding binding;

        public InputImageViewHolder(ItemInputImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(InputElement inputElement, boolean isLast){
            if(binding.getViewModel() == null){
                binding.setViewModel(new InputImageViewModel(fragment, inputElement, listInputElement.indexOf(inputElement) == listInputElement.size()-2));
            }else{
                binding.getViewModel().setViewModel(fragment, inputElement);
            }
            binding.executePendingBindings();
        }
    }

    /**
     * Same create-once, refresh-later pattern as the spinner holder.
     */
    public class InputDocumentViewHolder extends RecyclerView.ViewHolder {
        private ItemInputDocumentBinding binding;

        public InputDocumentViewHolder(ItemInputDocumentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(InputElement inputElement){
            if(binding.getViewModel() == null){
                binding.setViewModel(new InputDocumentViewModel(fragment, inputElement));
            }else{
                binding.getViewModel().setViewModel(fragment, inputElement);
            }
            binding.executePendingBindings();
        }
    }

    /**
     * Holder for a text field that shows a value but cannot be typed into.
     */
    public class InputMapsViewHolder extends RecyclerView.ViewHolder {
        private ItemInputMapsBinding binding;

        public InputMapsViewHolder(ItemInputMapsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(InputElement inputElement){
            binding.setViewModel(new InputMapsViewModel(fragment, inputElement));
            // The multi-line text input type lets long text wrap. The key listener is then set to
            // null, so keystrokes do not edit the field.
            binding.tMaps.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            binding.tMaps.setKeyListener(null);
            // Each time the field gains focus the soft keyboard is hidden. The listener replaces
            // any earlier one, so rebinding does not stack listeners.
            binding.tMaps.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if(hasFocus){
                        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
            });
            binding.executePendingBindings();
        }
    }

    /**
     * Date field set up like the maps field but single-line: no key input, and no soft keyboard on
     * focus.
     */
    public class InputDateViewHolder extends RecyclerView.ViewHolder {
        private ItemInputDateBinding binding;

        public InputDateViewHolder(ItemInputDateBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(InputElement inputElement){
            binding.setViewModel(new InputDateViewModel(fragment, inputElement));
            binding.tDate.setInputType(InputType.TYPE_CLASS_TEXT);
            binding.tDate.setKeyListener(null);
            binding.tDate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if(hasFocus){
                        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
            });
            binding.executePendingBindings();
        }
    }

    /**
     * The time holder only sets the view model and changes no input settings here.
     */
    public class InputTimeViewHolder extends RecyclerView.ViewHolder {
        private ItemInputTimeBinding binding;

        public InputTimeViewHolder(ItemInputTimeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(InputElement inputElement){
            binding.setViewModel(new InputTimeViewModel(fragment, inputElement));
            binding.executePendingBindings();
        }
    }

    /**
     * The date-time holder repeats the date holder's setup on its own tDate field.
     */
    public class InputDateTimeViewHolder extends RecyclerView.ViewHolder {
        private ItemInputDatetimeBinding binding;

        public InputDateTimeViewHolder(ItemInputDatetimeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(InputElement inputElement){
            binding.setViewModel(new InputDateTimeViewModel(fragment, inputElement));
            binding.tDate.setInputType(InputType.TYPE_CLASS_TEXT);
            binding.tDate.setKeyListener(null);
            binding.tDate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if(hasFocus){
                        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
            });
            binding.executePendingBindings();
        }
    }

    /**
     * Holder for an opening-hours row that contains its own day list.
     */
    public class InputOpeningHourViewHolder extends RecyclerView.ViewHolder {
        private ItemInputOpeningHourBinding binding;

        public InputOpeningHourViewHolder(ItemInputOpeningHourBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(InputElement inputElement){
            binding.setViewModel(new InputOpeningHourViewModel(fragment, inputElement));
            // With nested scrolling off, the day list passes scroll gestures to the outer form
            // list instead of scrolling on its own inside the row.
            binding.listDay.setNestedScrollingEnabled(false);
            binding.executePendingBindings();
        }
    }

    /**
     * Submit row. Its view model gets the listener passed from onBindViewHolder, which is the
     * adapter's listener field.
     */
    public class InputSubmitViewHolder extends RecyclerView.ViewHolder {
        private ItemInputSubmitBinding binding;

        public InputSubmitViewHolder(ItemInputSubmitBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(InputElement inputElement, InputSubmitListener listener){
            binding.setViewModel(new InputSubmitViewModel(fragment, inputElement, listener));
            binding.executePendingBindings();
        }
    }

    /**
     * Separator row: it sets the view model only and changes no field settings.
     */
    public class InputSeparatorViewHolder extends RecyclerView.ViewHolder {
        private ItemInputSeparatorBinding binding;

        public InputSeparatorViewHolder(ItemInputSeparatorBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(InputElement inputElement){
            binding.setViewModel(new InputSeparatorViewModel(fragment, inputElement));
            binding.executePendingBindings();
        }
    }
}
