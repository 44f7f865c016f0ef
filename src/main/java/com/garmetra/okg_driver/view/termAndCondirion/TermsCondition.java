/*
 * A dialog fragment that shows a bundled HTML page in a WebView inside an AlertDialog, with a
 * close button. The WebView loads the asset index.html. A progress HUD appears when a page starts
 * loading and hides when it finishes or fails. Every URL load passed to shouldOverrideUrlLoading
 * is consumed, so the page cannot navigate elsewhere.
 */
package com.garmetra.okg_driver.view.termAndCondirion;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.garmetra.okg_driver.R;
import com.kaopiz.kprogresshud.KProgressHUD;

public class TermsCondition extends DialogFragment {

    private KProgressHUD kProgressHUD;
    WebView webView;
    ImageButton closeButton;
    private AlertDialog.Builder builder;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The parent is null because the AlertDialog supplies the container through setView.
        final View rootView = getActivity().getLayoutInflater()
                .inflate(R.layout.fragment_term_condition, null);
        webView = rootView.findViewById(R.id.webView);
        closeButton = rootView.findViewById(R.id.close);
        // Both helpers need the views just found, so they must run after the lookups.
        setUpProgressBar();
        setUpWebView();
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        ButterKnife.bind(this, rootView);
        builder = new AlertDialog.Builder(getActivity());
        builder.setView(rootView);
        return builder.create();
    }

    private void setUpProgressBar() {
        // Not cancellable, so only the page callbacks can hide it; the later setLabel call
        // overrides "Please wait" with "Please wait..".
        kProgressHUD = KProgressHUD.create(getActivity()).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please wait").setCancellable(false).setAnimationSpeed(2).setDimAmount(0.5f);
        kProgressHUD.setLabel("Please wait..");
    }

    private void setUpWebView() {
        // This plain client is replaced by the custom client set later in this method, and only
        // that one takes effect.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setDomStorageEnabled(true);

        String link = "file:///android_asset/index.html";
        webView.loadUrl(link);
        // Per-WebView third-party cookie control exists only from Lollipop; older versions get
        // only the global accept switch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        } else {
            CookieManager.getInstance().setAcceptCookie(true);
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                kProgressHUD.show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                kProgressHUD.dismiss();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells the WebView the load is handled, so it stays on the current
                // page.
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Without this, a failed load would leave the non-cancellable HUD on screen.
                kProgressHUD.dismiss();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            }
        });
    }
}
