package org.nordatra.app.presentation.screens.faq;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.nordatra.analytics.domain.model.AnalyticsEvent;
import org.nordatra.base.mvp.MasterActivity;
import org.nordatra.base.network.BaseStringResponse;

import unnamed.DialogHelper;
import unnamed.DisposableBag;
import unnamed.DomainProvider;
import unnamed.ErrorReporter;
import unnamed.AnalyticsTracker;
import unnamed.ArticleRepository;
import unnamed.Logger;
import unnamed.MainScheduler;
import unnamed.SchedulerIo;
import unnamed.ServiceLocator;
import unnamed.Layouts;
import unnamed.DialogMessages;
import unnamed.ViewIds;
import unnamed.DialogTitles;
import unnamed.ToolbarRes;

/**
 * Screen showing one FAQ article in a WebView. The article id comes from the "EXTRA_ID" extra, and
 * links to other FAQ entries open a new instance of this screen.
 */
public class ArticleActivity extends MasterActivity {
    public static String httpPrefix = "http://";
    public static String httpsPrefix = "https://";
    private static final Pattern faqLinkPattern = Pattern.compile(
            "app\\.example\\/faq\\.php\\?id=([0-9]+)"
    );
    private DialogInterface.OnDismissListener dismissListener = (di) -> closeOnDismiss(di);
    private AnalyticsTracker analytics;
    private DomainProvider domainProvider;
    private ArticleRepository articleRepository;
    private DisposableBag compositeDisposable = new DisposableBag();
    private WebView webView;
    private View loadingView;
    private Bundle templateArgs;

    public ArticleActivity() {
        super();
        analytics = ServiceLocator.get(AnalyticsTracker.class);
        domainProvider = ServiceLocator.get(DomainProvider.class);
        articleRepository = ServiceLocator.get(ArticleRepository.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (templateArgs == null) {
            templateArgs = new Bundle();
        }
        setContentView(Layouts.activityArticle);
        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setupToolbar(toolbar, ToolbarRes.article);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        loadingView = findViewById(ViewIds.progress);
        webView = (WebView) findViewById(ViewIds.webView);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(false);

        webView.setWebViewClient(webViewClient);

        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }

        // -1 marks a missing id; the screen closes before any load starts.
        int id = intent.getIntExtra("EXTRA_ID", -1);
        if (id == -1) {
            finish();
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("id", id);

        loadArticle(id);

        analytics.track(new AnalyticsEvent.Empty("faq_details_open", true, false));
    }

    private void loadArticle(int id) {
        // Errors show the dialog in doOnError, and the subscriber's error handler only swallows
        // them. doFinally hides the progress view on both success and failure.
        compositeDisposable.add(
                articleRepository.getArticle(id)
                        .subscribeOn(SchedulerIo.io())
                        .observeOn(MainScheduler.mainThread())
                        .doOnError(this::onArticleError)
                        .doFinally(this::hideLoading)
                        .subscribe(this::onArticleLoaded, ArticleActivity::ignoreError)
        );
    }

    private void onArticleError(Throwable e) throws Exception {
        Logger.tag("faq_debug").error(e);
//         Если статья не отобразилась, показываем диалог ошибки
        DialogHelper.show(this, DialogTitles.error, DialogMessages.articleLoadError, dismissListener);
    }

    private void hideLoading() throws Exception {
        loadingView.setVisibility(View.GONE);
    }

    private void onArticleLoaded(BaseStringResponse result) throws Exception {
        renderArticle(result.getResult());
    }

    private void renderArticle(String html) {
        String rawText = html;

        Iterator<String> keys = templateArgs.keySet().iterator();
        while (keys.hasNext()) {
            String key = keys.next();
            String value = templateArgs.getString(key);
            if (value == null) {
                continue;
            }
            // Every "{{key}}" is replaced, e.g. key "name" with value "Ann" turns "Hi {{name}}"
            // into "Hi Ann". The key becomes part of a regex, and '$' or '\' in the value act as
            // replacement syntax.
            rawText = rawText.replaceAll("\\{\\{" + key + "\\}\\}", value);
        }

        webView.loadDataWithBaseURL("https://" + domainProvider.getDomain() + "/", rawText, null, null, null);
    }

    private static void ignoreError(Throwable throwable) throws Exception {
        // ignore
    }

    private void closeOnDismiss(DialogInterface dialog) {
        finish();
    }

    WebViewClient webViewClient = new WebViewClient() {

        // Returning true means the link was handled here and the WebView does not load it; false
        // lets the WebView navigate in place. FAQ links are checked before the generic http test
        // because they are http links too. Non-http schemes fall through to false. An id too large
        // for int, or a failed external start, is reported and also falls back to false.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                if (url != null) {
                    Matcher m = faqLinkPattern.matcher(url);
                    // The pattern has exactly one group, so groupCount() is always 1 once find()
                    // succeeds.
                    if (m.find() && m.groupCount() == 1) {
                        int id = Integer.parseInt(m.group(1));
                        startArticle(ArticleActivity.this, id, null);
                        return true;
                    } else if (isExternalUrl(url)) {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(uri);
                        startActivity(intent);
                        return true;
                    }
                }
            } catch (Exception ignored) {
                ErrorReporter.report(ignored);
            }

            return false;
        }

    };

    private static boolean isHttpUrl(String url) {
        return url.startsWith(httpPrefix) || url.startsWith(httpsPrefix);
    }

    public static void startArticle(Context context, int id, String tag) {
        context.startActivity(createIntent(context, id, tag));
    }

    private static boolean isExternalUrl(String url) {
        return isHttpUrl(url);
    }

    public static Intent createIntent(Context context, int id, String tag) {
        Intent intent = new Intent(context, ArticleActivity.class);
        intent.putExtra("EXTRA_ID", id);
        intent.putExtra("EXTRA_TAG", tag);
        return intent;
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
        // pauseTimers applies to every WebView in the process, so it must stay paired with
        // resumeTimers in onResume.
        webView.pauseTimers();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
        webView.resumeTimers();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Disposed only when finishing; a plain stop leaves an in-flight load running.
        if (isFinishing()) {
            compositeDisposable.dispose();
        }
    }

    @Override
    protected void onDestroy() {
        compositeDisposable.dispose();
        super.onDestroy();
    }
}
