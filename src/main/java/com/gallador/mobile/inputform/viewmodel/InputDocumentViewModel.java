/*
 * Backs a form field for attaching office documents, either one file (DOCUMENT) or a horizontal
 * list of files (DOCUMENT_MULTI). The constructor registers the instance as the element's change,
 * permission and reset listener and then builds state through setupDocument, so later value
 * changes, permission grants and form resets all come back here. Single mode exposes the file name
 * and an icon resource through observable fields. Multi mode keeps three lists shared with
 * InputDocumentAdapter: listFile and listDocumentUrl are parallel per slot and carry a trailing
 * empty add slot while fewer than five are filled, and listFileFix has one entry per filled slot
 * and becomes the element value. Picking a file needs storage permission first, then opens a file
 * picker dialog.
 */
package com.gallador.mobile.inputform.viewmodel;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.gallador.mobile.inputform.R;
import com.gallador.mobile.inputform.adapter.InputDocumentAdapter;
import com.gallador.mobile.inputform.model.InputElement;
import com.gallador.mobile.inputform.model.InputElementChangedListener;
import com.gallador.mobile.inputform.model.InputElementMediaListener;
import com.gallador.mobile.inputform.model.InputElementPermissionListener;
import com.gallador.mobile.inputform.model.InputElementResetListener;
import com.gallador.mobile.inputform.model.InputElementType;
import com.github.angads25.filepicker.controller.DialogSelectionListener;
import com.github.angads25.filepicker.model.DialogConfigs;
import com.github.angads25.filepicker.model.DialogProperties;
import com.github.angads25.filepicker.view.FilePickerDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InputDocumentViewModel extends BaseObservable
        implements InputElementChangedListener, InputElementPermissionListener, InputElementResetListener {

    private Fragment fragment;
    private InputElement element;
    private String documentUrl;
    /**
     * Drawable resource for the document icon; -1 means nothing chosen and makes the documentIcon
     * binding show the plus image instead.
     */
    public ObservableField<Integer> documentRes = new ObservableField<>(-1);
    /**
     * Placeholder name shown while no document is set; setupDocument and onElementReset restore
     * the same text.
     */
    public ObservableField<String> documentName = new ObservableField<>("-----------");
    public ObservableBoolean isMultipleInput = new ObservableBoolean(false);
    public ObservableField<String> errorText = new ObservableField<>(
            "Harus diisi"
    );
    private File file;

    /**
     * Media listeners stored by slot index through setMediaListener.
     */
    private Map<Integer, InputElementMediaListener> listMediaListener = new HashMap<>();

    //used for multiInput
    private List<String> listDocumentUrl = new ArrayList<>();
    /**
     * File per adapter slot, parallel to listDocumentUrl; an entry is null when its slot shows a
     * URL loaded from the element or is the trailing empty add slot.
     */
    private List<File> listFile = new ArrayList<>();
    /**
     * Entries for filled slots only, in slot order; this list object is what element.setValue
     * receives, so its size drives the required-field error and the five-slot cap.
     */
    private List<File> listFileFix = new ArrayList<>();

    private RecyclerView.Adapter documentAdapter;
    private RecyclerView.LayoutManager layoutManager;

    public InputDocumentViewModel(final Fragment fragment, InputElement element) {
        this.fragment = fragment;
        this.element = element;
        this.element.setListener(this);
        this.element.setPermissionListener(this);
        this.element.setResetListener(this);

        // setupDocument reads the element's current value, so it runs after the element is
        // assigned; the listeners are set first so later changes reach this instance.
        setupDocument();

        if (this.element.getInputType() == InputElementType.DOCUMENT_MULTI) {
            isMultipleInput.set(true);
        } else {
            isMultipleInput.set(false);
        }
    }

    void setupDocument() {
        Log.d("input_test","setupDocument");
        String defaultData = "-----------";
        if (element.getInputType() == InputElementType.DOCUMENT) {
            // Only a non-empty string value counts as an existing document; the name is the text
            // after the last slash, e.g. a URL ending in /files/report.pdf gives report.pdf with
            // the PDF icon.
            if (!element.getStringValue()
                    .equals("")) {
                documentUrl = element.getStringValue();
                // documentUrl is non-empty in this branch, so the element value is written back as
                // the same URL string.
                element.setValue(documentUrl.equals("") ? null : documentUrl);
                Log.d("input_test","setDocumentUrl");
                documentName.set(documentUrl.substring(documentUrl.lastIndexOf("/") + 1));
                documentRes.set(getDocumentIcon(documentUrl));
            } else {
                documentName.set(defaultData);
                documentRes.set(-1);
            }
        } else if (element.getInputType() == InputElementType.DOCUMENT_MULTI) {
            // Rebuilding starts from empty adapter lists; onElementChanged only calls this when
            // listFileFix is empty, and the constructor runs it once on fresh lists.
            listDocumentUrl.clear();
            listFile.clear();
            if (element.getValue() != null) {
                // The value is expected to be a list of URL strings here; each URL gets a slot
                // with a null file, and listFileFix gets a null placeholder so its size counts the
                // filled slots.
                List<String> arrUrl = (List<String>) element.getValue();
                Log.d("tukang_test","document value size: "+arrUrl.size());
                for (int i=0;i<arrUrl.size();i++) {
                    Log.d("tukang_test","document masuk for " + i);
                    listFileFix.add(null);
                    listFile.add(null);
                    listDocumentUrl.add(arrUrl.get(i));
                }
                // From here on the element value is the listFileFix object itself, so later edits
                // to that list change the value without another setValue call.
                element.setValue(listFileFix);
            }
            // The empty add slot appears only while fewer than five slots are filled; e.g. two
            // URLs give slots [u1, u2, empty], five URLs give no empty slot.
            if (listFileFix.size() < 5) {
                listFile.add(null);
                listDocumentUrl.add(null);
            }

            // The adapter gets these lists by reference together with this view model, so changes
            // made here show after notifyDataSetChanged.
            documentAdapter = new InputDocumentAdapter(fragment, listDocumentUrl, listFile, InputDocumentViewModel.this);
            documentAdapter.notifyDataSetChanged();

            layoutManager = new LinearLayoutManager(fragment.getContext(),LinearLayoutManager.HORIZONTAL,false);
        }
    }

    /**
     * Swaps the bound element and fragment and asks data binding to re-read every getter;
     * setupDocument is not run again.
     */
    public void setViewModel(Fragment fragment, InputElement element) {
        this.element = element;
        this.fragment = fragment;

        notifyChange();
    }

    /**
     * Slot index is 1-based. A non-null file either replaces the entry of an already filled slot
     * or, landing on the empty slot, is appended and a new empty slot opens while still below
     * five; e.g. with [a, b, empty], setFile(3, c) appends c and adds a fourth empty slot. A null
     * file deletes the slot from all three lists and reopens an empty slot if none is left, so
     * removing one of five filled slots leaves four plus one empty.
     */
    public void setFile(int index, File file) {
        Log.d("input_test","Document set pos: " + index);
        listFile.set(index - 1, file);
        if (file != null) {
            // listFile at this slot was just set to the non-null file, so this branch turns on
            // whether listFileFix already has an entry at that position.
            if (listFileFix.size() >= index && (listFile.get(index-1) != null || listDocumentUrl.get(index-1) != null)) {
                listFileFix.set(index-1, file);
            } else {
                listFileFix.add(file);
                if (listFileFix.size() < 5) {
                    listFile.add(null);
                    listDocumentUrl.add(null);
                }
            }
        } else {
            listFileFix.remove(index-1);
            listFile.remove(index-1);
            listDocumentUrl.remove(index-1);
            if (listFile.size() == listFileFix.size()) {
                listFile.add(null);
                listDocumentUrl.add(null);
            }
        }
        // After each change the adapter and element value are refreshed, then the error flag
        // follows the count: no files sets it, any file clears it, and it is written only when its
        // state changes.
        documentAdapter.notifyDataSetChanged();
        element.setValue(listFileFix);
        if (listFileFix.size() > 0 && element.isError()) {
            element.setError(false);
        } else if (listFileFix.size() == 0 && !element.isError()) {
            element.setError(true);
        }
    }

    public List<File> getListFileFix() {
        return listFileFix;
    }

    public void setMediaListener(int index, InputElementMediaListener inputElementMediaListener) {
        listMediaListener.put(index, inputElementMediaListener);
    }

    public String getInputTitle() {
        return element.getTitleText();
    }

    public InputElementType getInputType() {
        return element.getInputType();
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

    public RecyclerView.Adapter getDocumentAdapter() {
        return documentAdapter;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void getMedia() {
        // Both read and write storage permissions must already be granted to open the picker;
        // otherwise they are requested with code 1000, and onPermissionRetrieved opens the picker
        // when that code comes back.
        if (ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            showFilePicker();
        } else {
            System.out.println("INI MASUK ELSE");
            ActivityCompat.requestPermissions(fragment.getActivity(),
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1000);
        }
    }

    private void showFilePicker() {
        DialogProperties dp = new DialogProperties();
        // One file at a time, limited to the listed office and text extensions.
        dp.selection_mode = DialogConfigs.SINGLE_MODE;
        dp.selection_type = DialogConfigs.FILE_SELECT;
        dp.extensions = new String[]{"txt", "doc", "docx", "pdf", "ppt", "pptx", "xls", "xlsx", "rtf"};

        FilePickerDialog dialog = new FilePickerDialog(fragment.getContext(), dp);
        dialog.setTitle("Pilih file dokumen");

        dialog.setDialogSelectionListener(new DialogSelectionListener() {
            @Override
            public void onSelectedFilePaths(String[] files) {

                // A chosen file fills the single-document name and icon, becomes the element value
                // as a File and clears the error; an empty selection changes nothing.
                if (files.length > 0) {
                    File file = new File(files[0]);
                    documentName.set(files[0].substring(files[0].lastIndexOf("/") + 1));
                    documentRes.set(getDocumentIcon(files[0]));
                    element.setValue(file);
                    element.setError(false);
                }
            }
        });
        dialog.show();
        // The window is resized after show() so the picker fills the screen.
        dialog.getWindow()
                .setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    }

    /**
     * Maps the text after the last dot to an icon, comparing case-sensitively: report.docx gives
     * the Word icon, while report.PDF or a name without a dot falls back to the generic icon.
     */
    private int getDocumentIcon(String filePath) {
        int icon = R.drawable.ic_document_other;
        String ext = filePath.substring(filePath.lastIndexOf(".") + 1);
        if (ext.equals("doc") || ext.equals("docx") || ext.equals("rtf")) {
            icon = R.drawable.ic_document_word;
        } else if (ext.equals("xls") || ext.equals("xlsx")) {
            icon = R.drawable.ic_document_excel;
        } else if (ext.equals("ppt") || ext.equals("pptx")) {
            icon = R.drawable.ic_document_ppt;
        } else if (ext.equals("pdf")) {
            icon = R.drawable.ic_document_pdf;
        }

        return icon;
    }

    @Override
    public void onElementChanged() {
        // Rebuild only when nothing picked by the user would be lost: a multi input with no
        // entries in listFileFix, or a single input whose value is still a URL string rather than
        // a File from the picker.
        if ((element.getInputType() == InputElementType.DOCUMENT_MULTI && listFileFix.size() == 0)
                || (element.getInputType() == InputElementType.DOCUMENT && element.getValue() instanceof String)) {
            setupDocument();
        }

        notifyChange();
    }

    /**
     * Binding adapter for documentIcon: -1 shows the plus image as the add prompt. Below API 23
     * vector resources are inflated through VectorDrawableCompat, and any failure to load is
     * logged and leaves the image unchanged.
     */
    @BindingAdapter("documentIcon")
    public static void setDocumentBitmap(ImageView imageView, int documentIcon) {
        try {
            Drawable drawable = documentIcon != -1 ?
                    (Build.VERSION.SDK_INT < Build.VERSION_CODES.M ?
                            VectorDrawableCompat.create(imageView.getResources(),
                                    documentIcon, imageView.getContext()
                                            .getTheme()) :
                            imageView.getResources()
                                    .getDrawable(documentIcon, imageView.getContext()
                                            .getTheme())) :
                    (Build.VERSION.SDK_INT < Build.VERSION_CODES.M ?
                            VectorDrawableCompat.create(imageView.getResources(),
                                    R.drawable.ic_plus_image, imageView.getContext()
                                            .getTheme()) :
                            imageView.getResources()
                                    .getDrawable(R.drawable.ic_plus_image, imageView.getContext()
                                            .getTheme()));
            imageView.setImageDrawable(drawable);
        } catch (Exception e) {
            Log.e("tukang_test", "loadTukangImage: ", e);
        }
    }

    @Override
    public void onPermissionRetrieved(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results are broadcast to every element, so the request code is checked and
        // only the storage request from getMedia opens the picker.
        if (requestCode == 1000) {
            showFilePicker();
        }
    }

    @Override
    public void onElementReset() {
        // Clears both single and multi state and leaves one empty slot in each adapter list,
        // matching what setupDocument builds for an empty multi input.
        element.setValue(null);
        documentName.set("-----------");
        documentRes.set(-1);
        documentUrl = null;
        file = null;

        listDocumentUrl.clear();
        listDocumentUrl.add(null);

        listFile.clear();
        listFile.add(null);

        listFileFix.clear();
        // the adapter only exists for multi-document inputs
        if (documentAdapter != null) {
            documentAdapter.notifyDataSetChanged();
        }

        notifyChange();
    }
}
