package com.gallador.mobile.inputform.view;

import android.widget.TextView;

import com.gallador.mobile.inputform.model.InputElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The form library's demo start (not a test: run with mvn test -Dtest=FormDemo): view.MainActivity's screen, row by row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h12000dp")
public class FormDemo {
    @Test
    public void show() {
        Form form = new Form();
        for (InputElement e : form.fragment().getAllElements()) {
            StringBuilder row = new StringBuilder(e.getInputType() + ":");
            for (TextView t : Form.all(form.row(e.getParameterName()), TextView.class)) {
                if (t.length() > 0 || t.getHint() != null) row.append(" [").append(t.length() > 0 ? t.getText() : t.getHint()).append(']');
            }
            System.out.println(row.toString().replace('\n', ' '));
        }
    }
}
