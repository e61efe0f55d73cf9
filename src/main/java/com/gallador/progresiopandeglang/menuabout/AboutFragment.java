/*
 * Shows an about screen with a tappable terms-of-service sentence and two buttons that open web
 * pages in whatever app handles a view intent. onCreateView inflates the layout, caches the views
 * in fields and builds the HTML link text. onViewCreated, which the framework calls after it,
 * attaches the button listeners to those fields. Both listeners route through gotoLink.
 */
package com.gallador.progresiopandeglang.menuabout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.gallador.progresiopandeglang.R;

@SuppressLint("ValidFragment")
public class AboutFragment extends Fragment{
    private Context context;

        private Button btnPrivacyPolicy, btnTermOfService;
        private LinearLayout llTermOfService;
        private TextView tvIndonesiaIndicator, termOfService;



        /**
         * The context stored here lives only on this instance; it is not placed in the fragment
         * arguments, and the view code reads getContext() instead.
         */
        public static AboutFragment instance(Context context){
            AboutFragment aboutFragment = new AboutFragment();
            aboutFragment.setContext(context);
            return aboutFragment;
        }

        private void setContext(Context context) {
            this.context = context;
        }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and no attach, so the returned view is handed to the framework,
        // which adds it to the container itself.
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_about, null, false);
        llTermOfService = view.findViewById(R.id.ll_term_of_service);
        tvIndonesiaIndicator = view.findViewById(R.id.tvIndonesiaIndicator);
        termOfService = view.findViewById(R.id.tv_Term_Service);
        btnPrivacyPolicy = view.findViewById(R.id.btn_privacy_policy);
        btnTermOfService = view.findViewById(R.id.btn_tos);

        SpannableString content = new SpannableString("Example Analytics");
        content.setSpan(new UnderlineSpan(), 0, "Example Analytics".length(), 0);

        // Without LinkMovementMethod the anchor in the HTML text would render but taps would not
        // open it.
        termOfService.setMovementMethod(LinkMovementMethod.getInstance());
        // The link target is the base address from the ip_address_real_count string resource with
        // "/tor.html" appended; getContext() is non-null here because onCreateView runs while the
        // fragment is attached.
        termOfService.setText(Html.fromHtml("Dengan menggunakan aplikasi ini anda sudah setuju dengan <string name=\"my_link\">"
                + "<a href=\"" + getContext().getString(R.string.ip_address_real_count)+"/tor.html" + "\">"
                + "Term of Service" + "</a>" + "</string>"));

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The button fields used here were assigned in onCreateView, which must run first; both
        // listeners only differ in the page they pass to gotoLink.
        btnPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoLink("http://portal.example/privacypolicy.php");


            }
        });

        btnTermOfService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoLink("http://portal.example/term-of-service.php");


            }
        });
    }

    /**
     * ACTION_VIEW lets the system pick a handler such as a browser; startActivity throws
     * ActivityNotFoundException when no installed app handles the URI.
     */
    private void gotoLink(String url){
        Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse( url ) );
        startActivity(browse);
    }

        /**
         * Empty override without a super call, so this fragment leaves the options menu unchanged.
         */
        @Override
        public void onPrepareOptionsMenu(Menu menu) {
        }

}
