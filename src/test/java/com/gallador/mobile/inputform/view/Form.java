package com.gallador.mobile.inputform.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gallador.mobile.inputform.R;
import com.gallador.mobile.inputform.model.InputElement;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The form library's demo started as its users start it, with lookups of its rows and their shown views (run with a tall screen). */
public final class Form {
    public final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    public final RecyclerView list = activity.findViewById(R.id.inputFormList);

    public InputFormFragment fragment() {
        return activity.inputForm;
    }

    public InputElement element(String parameter) {
        return fragment().findElementByParameter(parameter);
    }

    public View row(String parameter) {
        ShadowLooper.idleMainLooper();
        return list.findViewHolderForAdapterPosition(fragment().getAllElements().indexOf(element(parameter))).itemView;
    }

    public <T extends View> T first(String parameter, Class<T> type) {
        return all(row(parameter), type).get(0);
    }

    public static <T extends View> List<T> all(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return found;
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(all(((ViewGroup) view).getChildAt(i), type));
        }
        return found;
    }
}
