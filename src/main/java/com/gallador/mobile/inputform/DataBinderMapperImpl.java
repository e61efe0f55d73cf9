/*
 * Turns an inflated layout root into its typed binding object for this module's thirty-five
 * layouts, and answers the reverse lookups that the data binding library asks of a module mapper.
 * A request arrives with an Android layout resource id. INTERNAL_LAYOUT_ID_LOOKUP converts that id
 * to a private number from 1 to 35, and the switch in getDataBinder picks the binding class for
 * that number. The root view's tag must equal the matching "layout/..._0" string before the
 * binding is built. getLayoutId runs the other way, from that tag string back to the resource id
 * through InnerLayoutIdLookup, and convertBrIdToString names the binding variable ids held in
 * InnerBrLookup. Every table is static and filled once at class initialization, so instances keep
 * no state of their own.
 */
package com.gallador.mobile.inputform;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallador.mobile.inputform.databinding.DialogInputSpinnerChecklistBindingImpl;
import com.gallador.mobile.inputform.databinding.DialogInputSpinnerGridBindingImpl;
import com.gallador.mobile.inputform.databinding.DialogInputSpinnerPopupBindingImpl;
import com.gallador.mobile.inputform.databinding.FragmentInputFormBindingImpl;
import com.gallador.mobile.inputform.databinding.ItemInputCheckboxBindingImpl;
import com.gallador.mobile.inputform.databinding.ItemInputDanaBindingImpl;
import com.gallador.mobile.inputform.databinding.ItemInputDanaItemBindingImpl;
import com.gallador.mobile.inputform.databinding.ItemInputDateBindingImpl;
import com.gallador.mobile.inputform.databinding.ItemInputDatetimeBindingImpl;
import com.gallador.mobile.inputform.databinding.ItemInputDatetimeRangeBindingImpl;
import com.gallador.mobile.inputform.databinding.ItemInputDocumentBindingImpl;
import com.gallador.mobile.inputform.databinding.ItemInputDocumentItemBindingImpl;
import com.gallador.mobile.inputform.databinding.ItemInputImageBindingImpl;
import com.gallador.mobile.inputform.databinding.ItemInputImageDescItemBindingImpl;
import com.gallador.mobile.inputform.databinding.ItemInputImageItemBindingImpl;
import com.gallador.mobile.inputform.databinding.ItemInputMapsBindingImpl;
import com.gallador.mobile.inputform.databinding.ItemInputOpeningHourBindingImpl;
import com.gallador.mobile.inputform.databinding.ItemInputOpeningHourItemBindingImpl;
import com.gallador.mobile.inputform.databinding.ItemInputPhoneBindingImpl;
import com.gallador.mobile.inputform.databinding.ItemInputRadioBindingImpl;
import com.gallador.mobile.inputform.databinding.ItemInputRangeBindingImpl;
import com.gallador.mobile.inputform.databinding.ItemInputSeparatorBindingImpl;
import com.gallador.mobile.inputform.databinding.ItemInputSpinnerBindingImpl;
import com.gallador.mobile.inputform.databinding.ItemInputSpinnerChecklistBindingImpl;
import com.gallador.mobile.inputform.databinding.ItemInputSpinnerChecklistItemBindingImpl;
import com.gallador.mobile.inputform.databinding.ItemInputSpinnerGridBindingImpl;
import com.gallador.mobile.inputform.databinding.ItemInputSpinnerGridItemBindingImpl;
import com.gallador.mobile.inputform.databinding.ItemInputSpinnerPopupBindingImpl;
import com.gallador.mobile.inputform.databinding.ItemInputSpinnerPopupItemBindingImpl;
import com.gallador.mobile.inputform.databinding.ItemInputSubmitBindingImpl;
import com.gallador.mobile.inputform.databinding.ItemInputTextAutocompleteBindingImpl;
import com.gallador.mobile.inputform.databinding.ItemInputTextBindingImpl;
import com.gallador.mobile.inputform.databinding.ItemInputTextCurrencyBindingImpl;
import com.gallador.mobile.inputform.databinding.ItemInputTextMultilineBindingImpl;
import com.gallador.mobile.inputform.databinding.ItemInputTimeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every instance behaves the same, since each lookup reads only the static tables below. The
 * constants, INTERNAL_LAYOUT_ID_LOOKUP, the switch cases and InnerLayoutIdLookup each list the
 * same 35 layouts, so adding or removing a layout means changing all four in step.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private layout numbers start at 1 and run without gaps to 35. Zero is left unused because
   * SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder reads 0 as "not a
   * layout of this module".
   */
  private static final int LAYOUT_DIALOGINPUTSPINNERCHECKLIST = 1;

  private static final int LAYOUT_DIALOGINPUTSPINNERGRID = 2;

  private static final int LAYOUT_DIALOGINPUTSPINNERPOPUP = 3;

  /**
   * Numbers follow the alphabetical order of the layout names: dialogs take 1 to 3, the fragment
   * takes 4 and item layouts take 5 to 35. Each constant is used both as a table value and as a
   * case label, so two layouts sharing a number would be a duplicate case label and the switch
   * would not compile.
   */
  private static final int LAYOUT_FRAGMENTINPUTFORM = 4;

  private static final int LAYOUT_ITEMINPUTCHECKBOX = 5;

  private static final int LAYOUT_ITEMINPUTDANA = 6;

  private static final int LAYOUT_ITEMINPUTDANAITEM = 7;

  private static final int LAYOUT_ITEMINPUTDATE = 8;

  private static final int LAYOUT_ITEMINPUTDATETIME = 9;

  private static final int LAYOUT_ITEMINPUTDATETIMERANGE = 10;

  private static final int LAYOUT_ITEMINPUTDOCUMENT = 11;

  private static final int LAYOUT_ITEMINPUTDOCUMENTITEM = 12;

  private static final int LAYOUT_ITEMINPUTIMAGE = 13;

  private static final int LAYOUT_ITEMINPUTIMAGEDESCITEM = 14;

  private static final int LAYOUT_ITEMINPUTIMAGEITEM = 15;

  private static final int LAYOUT_ITEMINPUTMAPS = 16;

  private static final int LAYOUT_ITEMINPUTOPENINGHOUR = 17;

  private static final int LAYOUT_ITEMINPUTOPENINGHOURITEM = 18;

  private static final int LAYOUT_ITEMINPUTPHONE = 19;

  private static final int LAYOUT_ITEMINPUTRADIO = 20;

  private static final int LAYOUT_ITEMINPUTRANGE = 21;

  private static final int LAYOUT_ITEMINPUTSEPARATOR = 22;

  private static final int LAYOUT_ITEMINPUTSPINNER = 23;

  private static final int LAYOUT_ITEMINPUTSPINNERCHECKLIST = 24;

  private static final int LAYOUT_ITEMINPUTSPINNERCHECKLISTITEM = 25;

  private static final int LAYOUT_ITEMINPUTSPINNERGRID = 26;

  private static final int LAYOUT_ITEMINPUTSPINNERGRIDITEM = 27;

  private static final int LAYOUT_ITEMINPUTSPINNERPOPUP = 28;

  private static final int LAYOUT_ITEMINPUTSPINNERPOPUPITEM = 29;

  private static final int LAYOUT_ITEMINPUTSUBMIT = 30;

  private static final int LAYOUT_ITEMINPUTTEXT = 31;

  private static final int LAYOUT_ITEMINPUTTEXTAUTOCOMPLETE = 32;

  private static final int LAYOUT_ITEMINPUTTEXTCURRENCY = 33;

  private static final int LAYOUT_ITEMINPUTTEXTMULTILINE = 34;

  /**
   * The highest number, 35, equals the entry count and the initial capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_ITEMINPUTTIME = 35;

  /**
   * Maps an R.layout resource id to the private number above. SparseIntArray keeps its keys sorted
   * and finds them by binary search, with no boxed Integer keys. A capacity of 35 equals the
   * number of puts, so filling it needs no regrowth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(35);

  static {
    // Filled once when the class is initialized, before any getDataBinder call can read it. The
    // order of the puts does not matter because SparseIntArray keeps its keys sorted on insertion.
    // Example: R.layout.item_input_text is stored with value 31.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input_spinner_checklist, LAYOUT_DIALOGINPUTSPINNERCHECKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input_spinner_grid, LAYOUT_DIALOGINPUTSPINNERGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input_spinner_popup, LAYOUT_DIALOGINPUTSPINNERPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_input_form, LAYOUT_FRAGMENTINPUTFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_input_checkbox, LAYOUT_ITEMINPUTCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_input_dana, LAYOUT_ITEMINPUTDANA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_input_dana_item, LAYOUT_ITEMINPUTDANAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_input_date, LAYOUT_ITEMINPUTDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_input_datetime, LAYOUT_ITEMINPUTDATETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_input_datetime_range, LAYOUT_ITEMINPUTDATETIMERANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_input_document, LAYOUT_ITEMINPUTDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_input_document_item, LAYOUT_ITEMINPUTDOCUMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_input_image, LAYOUT_ITEMINPUTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_input_image_desc_item, LAYOUT_ITEMINPUTIMAGEDESCITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_input_image_item, LAYOUT_ITEMINPUTIMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_input_maps, LAYOUT_ITEMINPUTMAPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_input_opening_hour, LAYOUT_ITEMINPUTOPENINGHOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_input_opening_hour_item, LAYOUT_ITEMINPUTOPENINGHOURITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_input_phone, LAYOUT_ITEMINPUTPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_input_radio, LAYOUT_ITEMINPUTRADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_input_range, LAYOUT_ITEMINPUTRANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_input_separator, LAYOUT_ITEMINPUTSEPARATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_input_spinner, LAYOUT_ITEMINPUTSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_input_spinner_checklist, LAYOUT_ITEMINPUTSPINNERCHECKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_input_spinner_checklist_item, LAYOUT_ITEMINPUTSPINNERCHECKLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_input_spinner_grid, LAYOUT_ITEMINPUTSPINNERGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_input_spinner_grid_item, LAYOUT_ITEMINPUTSPINNERGRIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_input_spinner_popup, LAYOUT_ITEMINPUTSPINNERPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_input_spinner_popup_item, LAYOUT_ITEMINPUTSPINNERPOPUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_input_submit, LAYOUT_ITEMINPUTSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_input_text, LAYOUT_ITEMINPUTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_input_text_autocomplete, LAYOUT_ITEMINPUTTEXTAUTOCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_input_text_currency, LAYOUT_ITEMINPUTTEXTCURRENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_input_text_multiline, LAYOUT_ITEMINPUTTEXTMULTILINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_input_time, LAYOUT_ITEMINPUTTIME);
  }

  /**
   * Builds the binding for a layout with a single root view. The method translates layoutId and
   * returns null at once if it is not one of this module's layouts, without reading the view.
   * Otherwise it requires a tag on the view and compares it with the one string expected for that
   * layout. Example: R.layout.item_input_date gives 8, so case LAYOUT_ITEMINPUTDATE runs, and a
   * tag of "layout/item_input_date_0" yields a new ItemInputDateBindingImpl built from component
   * and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId missing from the table yields 0 here, which is the SparseIntArray default.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers are real entries, so the tag is read only for known layouts.
    if(localizedLayoutId > 0) {
      // Only the root view's own tag is read; its children are not examined.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to a binding class, so this throws
      // a RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: an exact String.equals against the expected tag, which
      // builds the binding on a match and otherwise throws IllegalArgumentException quoting the
      // received tag. A view inflated from a different layout is therefore reported instead of
      // being bound to the wrong class. equals is called on the literal, so a tag that is not a
      // String just fails the comparison.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGINPUTSPINNERCHECKLIST: {
          if ("layout/dialog_input_spinner_checklist_0".equals(tag)) {
            return new DialogInputSpinnerChecklistBindingImpl(component, view);
          }
          // Example: a root tagged "layout/dialog_input_spinner_grid_0" passed with
          // R.layout.dialog_input_spinner_checklist reaches this line and throws, naming
          // dialog_input_spinner_checklist and quoting the grid tag.
          throw new IllegalArgumentException("The tag for dialog_input_spinner_checklist is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINPUTSPINNERGRID: {
          if ("layout/dialog_input_spinner_grid_0".equals(tag)) {
            return new DialogInputSpinnerGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_input_spinner_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINPUTSPINNERPOPUP: {
          if ("layout/dialog_input_spinner_popup_0".equals(tag)) {
            return new DialogInputSpinnerPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_input_spinner_popup is invalid. Received: " + tag);
        }
        // Example: a root tagged "layout/item_input_text_0" arriving with the fragment's layoutId
        // fails this test, and the exception below names fragment_input_form while quoting the
        // received tag.
        case  LAYOUT_FRAGMENTINPUTFORM: {
          if ("layout/fragment_input_form_0".equals(tag)) {
            return new FragmentInputFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_input_form is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINPUTCHECKBOX: {
          if ("layout/item_input_checkbox_0".equals(tag)) {
            return new ItemInputCheckboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_input_checkbox is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINPUTDANA: {
          if ("layout/item_input_dana_0".equals(tag)) {
            return new ItemInputDanaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_input_dana is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINPUTDANAITEM: {
          if ("layout/item_input_dana_item_0".equals(tag)) {
            return new ItemInputDanaItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_input_dana_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINPUTDATE: {
          if ("layout/item_input_date_0".equals(tag)) {
            return new ItemInputDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_input_date is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINPUTDATETIME: {
          if ("layout/item_input_datetime_0".equals(tag)) {
            return new ItemInputDatetimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_input_datetime is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINPUTDATETIMERANGE: {
          if ("layout/item_input_datetime_range_0".equals(tag)) {
            return new ItemInputDatetimeRangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_input_datetime_range is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINPUTDOCUMENT: {
          if ("layout/item_input_document_0".equals(tag)) {
            return new ItemInputDocumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_input_document is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINPUTDOCUMENTITEM: {
          if ("layout/item_input_document_item_0".equals(tag)) {
            return new ItemInputDocumentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_input_document_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINPUTIMAGE: {
          if ("layout/item_input_image_0".equals(tag)) {
            return new ItemInputImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_input_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINPUTIMAGEDESCITEM: {
          if ("layout/item_input_image_desc_item_0".equals(tag)) {
            return new ItemInputImageDescItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_input_image_desc_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINPUTIMAGEITEM: {
          if ("layout/item_input_image_item_0".equals(tag)) {
            return new ItemInputImageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_input_image_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINPUTMAPS: {
          if ("layout/item_input_maps_0".equals(tag)) {
            return new ItemInputMapsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_input_maps is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINPUTOPENINGHOUR: {
          if ("layout/item_input_opening_hour_0".equals(tag)) {
            return new ItemInputOpeningHourBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_input_opening_hour is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINPUTOPENINGHOURITEM: {
          if ("layout/item_input_opening_hour_item_0".equals(tag)) {
            return new ItemInputOpeningHourItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_input_opening_hour_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINPUTPHONE: {
          if ("layout/item_input_phone_0".equals(tag)) {
            return new ItemInputPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_input_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINPUTRADIO: {
          if ("layout/item_input_radio_0".equals(tag)) {
            return new ItemInputRadioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_input_radio is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINPUTRANGE: {
          if ("layout/item_input_range_0".equals(tag)) {
            return new ItemInputRangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_input_range is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINPUTSEPARATOR: {
          if ("layout/item_input_separator_0".equals(tag)) {
            return new ItemInputSeparatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_input_separator is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINPUTSPINNER: {
          if ("layout/item_input_spinner_0".equals(tag)) {
            return new ItemInputSpinnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_input_spinner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINPUTSPINNERCHECKLIST: {
          if ("layout/item_input_spinner_checklist_0".equals(tag)) {
            return new ItemInputSpinnerChecklistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_input_spinner_checklist is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINPUTSPINNERCHECKLISTITEM: {
          if ("layout/item_input_spinner_checklist_item_0".equals(tag)) {
            return new ItemInputSpinnerChecklistItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_input_spinner_checklist_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINPUTSPINNERGRID: {
          if ("layout/item_input_spinner_grid_0".equals(tag)) {
            return new ItemInputSpinnerGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_input_spinner_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINPUTSPINNERGRIDITEM: {
          if ("layout/item_input_spinner_grid_item_0".equals(tag)) {
            return new ItemInputSpinnerGridItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_input_spinner_grid_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINPUTSPINNERPOPUP: {
          if ("layout/item_input_spinner_popup_0".equals(tag)) {
            return new ItemInputSpinnerPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_input_spinner_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINPUTSPINNERPOPUPITEM: {
          if ("layout/item_input_spinner_popup_item_0".equals(tag)) {
            return new ItemInputSpinnerPopupItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_input_spinner_popup_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINPUTSUBMIT: {
          if ("layout/item_input_submit_0".equals(tag)) {
            return new ItemInputSubmitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_input_submit is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINPUTTEXT: {
          if ("layout/item_input_text_0".equals(tag)) {
            return new ItemInputTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_input_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINPUTTEXTAUTOCOMPLETE: {
          if ("layout/item_input_text_autocomplete_0".equals(tag)) {
            return new ItemInputTextAutocompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_input_text_autocomplete is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINPUTTEXTCURRENCY: {
          if ("layout/item_input_text_currency_0".equals(tag)) {
            return new ItemInputTextCurrencyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_input_text_currency is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINPUTTEXTMULTILINE: {
          if ("layout/item_input_text_multiline_0".equals(tag)) {
            return new ItemInputTextMultilineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_input_text_multiline is invalid. Received: " + tag);
        }
        // This is the last case. The lookup table holds only the numbers 1 to 35 and each has a
        // case, so no default branch is reached for a known layout.
        case  LAYOUT_ITEMINPUTTIME: {
          if ("layout/item_input_time_0".equals(tag)) {
            return new ItemInputTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_input_time is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP; each known layout has either
    // returned a binding or thrown above.
    return null;
  }

  /**
   * Variant for layouts that inflate into several root views. A null or empty array returns null
   * before any lookup. For a known layout, the first view must still carry a tag, or a
   * RuntimeException is thrown.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked for a tag; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout of this module has a case here, so after the tag check every known layout also
      // ends in the null return below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Resolves a root tag back to its R.layout id. A null tag or any string not in
   * InnerLayoutIdLookup gives 0 rather than an exception. Example: "layout/item_input_phone_0"
   * returns R.layout.item_input_phone, while "layout/item_input_phone" without the suffix returns
   * 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys is what first initializes that nested class, so its table
    // is built on the first getLayoutId call and not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for an absent key, so the null test comes before unboxing to keep
    // it from throwing NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup. Ids 0, 1 and 2 give "_all",
   * "viewModel" and "view", and any other id gives null from SparseArray.get. As with getLayoutId,
   * the first call is what builds the nested table.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call holding the mappers of the base adapters library and of two
   * other modules. This lets the data binding library also resolve layouts and ids owned by those
   * modules. The capacity of 3 matches the three entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.gallador.mobile.mapspicker.DataBinderMapperImpl());
    result.add(new com.isas.module.getmedia.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the table of binding variable names. Because it is a separate nested class, its
   * table is built only when convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 4 is only a starting size; three keys are stored, and SparseArray grows if
     * more are added.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 is named "_all", the value the data binding library uses to mean every variable of a
      // binding at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
      sKeys.put(2, "view");
    }
  }

  /**
   * Holder for the tag-to-layout table used by getLayoutId. Its keys are the same strings that the
   * getDataBinder cases compare against.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds thirty-five entries, one per layout, keyed by the full tag string. A requested
     * capacity of 35 rounds up to 64 buckets, and with the default 0.75 load factor the resize
     * point is 48, so filling it never rehashes.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(35);

    static {
      // Values come from this package's own R class. A key that differs by even one character,
      // such as another numeric suffix, matches nothing, and getLayoutId returns 0.
      sKeys.put("layout/dialog_input_spinner_checklist_0", com.gallador.mobile.inputform.R.layout.dialog_input_spinner_checklist);
      sKeys.put("layout/dialog_input_spinner_grid_0", com.gallador.mobile.inputform.R.layout.dialog_input_spinner_grid);
      sKeys.put("layout/dialog_input_spinner_popup_0", com.gallador.mobile.inputform.R.layout.dialog_input_spinner_popup);
      sKeys.put("layout/fragment_input_form_0", com.gallador.mobile.inputform.R.layout.fragment_input_form);
      sKeys.put("layout/item_input_checkbox_0", com.gallador.mobile.inputform.R.layout.item_input_checkbox);
      sKeys.put("layout/item_input_dana_0", com.gallador.mobile.inputform.R.layout.item_input_dana);
      sKeys.put("layout/item_input_dana_item_0", com.gallador.mobile.inputform.R.layout.item_input_dana_item);
      sKeys.put("layout/item_input_date_0", com.gallador.mobile.inputform.R.layout.item_input_date);
      sKeys.put("layout/item_input_datetime_0", com.gallador.mobile.inputform.R.layout.item_input_datetime);
      sKeys.put("layout/item_input_datetime_range_0", com.gallador.mobile.inputform.R.layout.item_input_datetime_range);
      sKeys.put("layout/item_input_document_0", com.gallador.mobile.inputform.R.layout.item_input_document);
      sKeys.put("layout/item_input_document_item_0", com.gallador.mobile.inputform.R.layout.item_input_document_item);
      sKeys.put("layout/item_input_image_0", com.gallador.mobile.inputform.R.layout.item_input_image);
      sKeys.put("layout/item_input_image_desc_item_0", com.gallador.mobile.inputform.R.layout.item_input_image_desc_item);
      sKeys.put("layout/item_input_image_item_0", com.gallador.mobile.inputform.R.layout.item_input_image_item);
      sKeys.put("layout/item_input_maps_0", com.gallador.mobile.inputform.R.layout.item_input_maps);
      sKeys.put("layout/item_input_opening_hour_0", com.gallador.mobile.inputform.R.layout.item_input_opening_hour);
      sKeys.put("layout/item_input_opening_hour_item_0", com.gallador.mobile.inputform.R.layout.item_input_opening_hour_item);
      sKeys.put("layout/item_input_phone_0", com.gallador.mobile.inputform.R.layout.item_input_phone);
      sKeys.put("layout/item_input_radio_0", com.gallador.mobile.inputform.R.layout.item_input_radio);
      sKeys.put("layout/item_input_range_0", com.gallador.mobile.inputform.R.layout.item_input_range);
      sKeys.put("layout/item_input_separator_0", com.gallador.mobile.inputform.R.layout.item_input_separator);
      sKeys.put("layout/item_input_spinner_0", com.gallador.mobile.inputform.R.layout.item_input_spinner);
      sKeys.put("layout/item_input_spinner_checklist_0", com.gallador.mobile.inputform.R.layout.item_input_spinner_checklist);
      sKeys.put("layout/item_input_spinner_checklist_item_0", com.gallador.mobile.inputform.R.layout.item_input_spinner_checklist_item);
      sKeys.put("layout/item_input_spinner_grid_0", com.gallador.mobile.inputform.R.layout.item_input_spinner_grid);
      sKeys.put("layout/item_input_spinner_grid_item_0", com.gallador.mobile.inputform.R.layout.item_input_spinner_grid_item);
      sKeys.put("layout/item_input_spinner_popup_0", com.gallador.mobile.inputform.R.layout.item_input_spinner_popup);
      sKeys.put("layout/item_input_spinner_popup_item_0", com.gallador.mobile.inputform.R.layout.item_input_spinner_popup_item);
      sKeys.put("layout/item_input_submit_0", com.gallador.mobile.inputform.R.layout.item_input_submit);
      sKeys.put("layout/item_input_text_0", com.gallador.mobile.inputform.R.layout.item_input_text);
      sKeys.put("layout/item_input_text_autocomplete_0", com.gallador.mobile.inputform.R.layout.item_input_text_autocomplete);
      sKeys.put("layout/item_input_text_currency_0", com.gallador.mobile.inputform.R.layout.item_input_text_currency);
      sKeys.put("layout/item_input_text_multiline_0", com.gallador.mobile.inputform.R.layout.item_input_text_multiline);
      sKeys.put("layout/item_input_time_0", com.gallador.mobile.inputform.R.layout.item_input_time);
    }
  }
}
