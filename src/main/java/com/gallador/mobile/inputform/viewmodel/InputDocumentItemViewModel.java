/*
 * Backs one slot in a list of document attachments owned by an InputDocumentViewModel, where
 * imgPos identifies the slot. The slot shows a file name and a type icon taken from a local File
 * or, failing that, from a remote URL. getMedia checks slot order, then checks read and write
 * storage permissions. It either opens a single-file picker limited to text, office, PDF and RTF
 * extensions, or requests both permissions with code 1000, and onPermissionRetrieved reopens the
 * picker for that code. A chosen file updates the name and icon and is handed to the parent
 * through setFile(imgPos, file).
 */
package com.gallador.mobile.inputform.viewmodel;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.gallador.mobile.inputform.R;
import com.gallador.mobile.inputform.model.InputElementChangedListener;
import com.gallador.mobile.inputform.model.InputElementPermissionListener;
import com.github.angads25.filepicker.controller.DialogSelectionListener;
import com.github.angads25.filepicker.model.DialogConfigs;
import com.github.angads25.filepicker.model.DialogProperties;
import com.github.angads25.filepicker.view.FilePickerDialog;

import java.io.File;

public class InputDocumentItemViewModel extends BaseObservable implements InputElementChangedListener, InputElementPermissionListener {

    private Fragment fragment;
    /**
     * -1 means no document yet; the documentIcon adapter then draws ic_plus_image instead.
     */
    public ObservableField<Integer> documentRes = new ObservableField<>(-1);
    /**
     * The placeholder dashes stay when the constructor gets neither a file nor a URL.
     */
    public ObservableField<String> documentName = new ObservableField<>("-----------");
    private String documentUrl;
    private File file;
    /**
     * Slot position, used both for the order check in getMedia and as the index passed to the
     * parent's setFile.
     */
    private int imgPos = 0;
    private InputDocumentViewModel viewModel;


    public  InputDocumentItemViewModel(Fragment fragment, String documentUrl, File file, int imgPos, InputDocumentViewModel vm) {
        this.fragment = fragment;
        this.documentUrl = documentUrl;
        this.file = file;
        this.imgPos = imgPos;
        this.viewModel = vm;
        // A File takes precedence over a URL when both are given. The name is the text after the
        // last "/", so ".../a/report.pdf" becomes "report.pdf".
        if (this.file != null) {
            documentName.set(this.file.getPath().substring(this.file.getPath().lastIndexOf("/") + 1));
            documentRes.set(getDocumentIcon(this.file.getPath()));
        } else if (this.documentUrl != null) {
            documentName.set(documentUrl.substring(documentUrl.lastIndexOf("/") + 1));
            documentRes.set(getDocumentIcon(documentUrl));
        }
    }

    public void getMedia() {
        // Enforces filling slots in order: with imgPos 3 and one file in getListFileFix, 1 < 2
        // shows the toast and stops, while two files let the picker open.
        if (viewModel.getListFileFix().size() < imgPos - 1) {
            Toast.makeText(fragment.getContext(), "Isikan dokumen sebelumnya terlebih dahulu", Toast.LENGTH_SHORT).show();
        } else {
            // Both storage permissions must already be granted. Otherwise both are requested
            // together with code 1000, and the result arrives later through onPermissionRetrieved.
            if (ContextCompat.checkSelfPermission(fragment.getActivity(),
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(fragment.getActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                showFilePicker();
            } else {
                System.out.println("INI MASUK ELSE");
                ActivityCompat.requestPermissions(fragment.getActivity(),
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1000);

            }
        }
    }


    private void showFilePicker() {
        final DialogProperties properties = new DialogProperties();
        // Single mode with file-only selection means the listener receives at most one path, and
        // directories cannot be picked.
        properties.selection_mode = DialogConfigs.SINGLE_MODE;
        properties.selection_type = DialogConfigs.FILE_SELECT;
        properties.extensions = new String[] {"txt", "doc", "docx", "pdf", "ppt", "pptx", "xls", "xlsx", "rtf"};

        FilePickerDialog dialog = new FilePickerDialog(fragment.getContext(),properties);
        dialog.setTitle("Pilih file dokumen");

        dialog.setDialogSelectionListener(new DialogSelectionListener() {
            @Override
            public void onSelectedFilePaths(String[] files) {
                // An empty selection leaves the slot unchanged; otherwise only the first path is
                // used for the name, the icon and the parent's list.
                if (files.length > 0) {
                    File chosenFile = new File(files[0]);
                    documentName.set(files[0].substring(files[0].lastIndexOf("/")+1));
                    documentRes.set(getDocumentIcon(files[0]));
                    viewModel.setFile(imgPos, chosenFile);
                }

            }
        });
        dialog.show();
        // The layout is set after show so the dialog window fills the screen in both directions.
        dialog.getWindow().setLayout(android.app.ActionBar.LayoutParams.MATCH_PARENT,android.app.ActionBar.LayoutParams.MATCH_PARENT);
    }

    /**
     * Below API 23 VectorDrawableCompat inflates the vector drawables; from 23 onwards
     * Resources.getDrawable with the theme is used. Any exception is logged and the view keeps its
     * previous image.
     */
    @BindingAdapter("documentIcon")
    public static void setDocumentBitmap(ImageView view, int resId) {
        try {
            Drawable drawable;
            if(resId != -1) {
                if(Build.VERSION.SDK_INT<23){
                    drawable = VectorDrawableCompat.create(view.getResources(), resId, view.getContext().getTheme());
                }else{
                    drawable = view.getResources().getDrawable(resId, view.getContext().getTheme());
                }
            } else {
                if(Build.VERSION.SDK_INT<23){
                    drawable = VectorDrawableCompat.create(view.getResources(), R.drawable.ic_plus_image, view.getContext().getTheme());
                }else{
                    drawable = view.getResources().getDrawable(R.drawable.ic_plus_image, view.getContext().getTheme());
                }
            }
            view.setImageDrawable(drawable);
        } catch (Exception e) {
            Log.e("tukang_test", "loadTukangImage: ", e);
        }
    }


    /**
     * The extension is everything after the last "."; a path without a dot yields the whole string
     * and falls to ic_document_other. The comparisons are case-sensitive, so "PDF" or "txt" also
     * get ic_document_other.
     */
    private int getDocumentIcon(String documentUrl) {
        String ext = documentUrl.substring(documentUrl.lastIndexOf(".") + 1);
        int documentResId = R.drawable.ic_document_other;
        if (ext.equals("doc") || ext.equals("docx") || ext.equals("rtf")) {
            documentResId = R.drawable.ic_document_word;
        } else if (ext.equals("xls") || ext.equals("xlsx")) {
            documentResId = R.drawable.ic_document_excel;
        } else if (ext.equals("ppt") || ext.equals("pptx")) {
            documentResId = R.drawable.ic_document_ppt;
        } else if (ext.equals("pdf")) {
            documentResId = R.drawable.ic_document_pdf;
        }
        return documentResId;
    }

    @Override
    public void onElementChanged() {
        notifyChange();
    }

    @Override
    public void onPermissionRetrieved(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1000, the code getMedia uses, opens the picker; other codes are
        // ignored.
        if (requestCode == 1000) {
            showFilePicker();
        }
    }
}
