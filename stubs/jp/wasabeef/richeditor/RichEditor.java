// Stand-in for richeditor-android (jp.wasabeef.richeditor), not served by any registry:
// a WebView holding one editable block; the format calls run the browser's editing commands on
// the selection, and getHtml() returns the block's HTML as the page last reported it (or as set
// and inserted from here). Written from the app's calls; only the members it uses.
package jp.wasabeef.richeditor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RichEditor extends WebView {
    private static final String PAGE = "<!DOCTYPE html><html><head>"
            + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
            + "<style>#editor{outline:0;min-height:100%} #editor:empty:before{content:attr(placeholder);color:#9e9e9e}"
            + " img{max-width:100%}</style></head><body><div id=\"editor\" contenteditable=\"true\"></div><script>"
            + "var editor=document.getElementById('editor');"
            + "function report(){RichEditorBridge.onContent(editor.innerHTML);}"
            + "function exec(command,value){editor.focus();document.execCommand(command,false,value);report();}"
            + "editor.addEventListener('input',report);"
            + "</script></body></html>";

    private volatile String mContents;
    private boolean mLoaded;
    private final List<String> mPending = new ArrayList<>();

    public RichEditor(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void onContent(String html) {
                mContents = html;
            }
        }, "RichEditorBridge");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                mLoaded = true;
                for (String script : mPending) {
                    evaluateJavascript(script, null);
                }
                mPending.clear();
            }
        });
        loadDataWithBaseURL("file:///android_asset/", PAGE, "text/html", "utf-8", null);
    }

    /** Runs a script in the page, once the page has loaded. */
    private void exec(String script) {
        if (mLoaded) {
            evaluateJavascript(script, null);
        } else {
            mPending.add(script);
        }
    }

    private void command(String command, String value) {
        exec("exec(" + JSONObject.quote(command) + "," + (value == null ? "null" : JSONObject.quote(value)) + ");");
    }

    private static String cssColor(int color) {
        return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)",
                Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color) / 255f);
    }

    /** Inserts at the caret; until the page reports, the HTML kept here has it at the end. */
    private void insert(String html) {
        mContents = (mContents == null ? "" : mContents) + html;
        command("insertHTML", html);
    }

    // ---- content ----

    public void setHtml(String contents) {
        mContents = contents == null ? "" : contents;
        exec("editor.innerHTML=" + JSONObject.quote(mContents) + ";");
    }

    /** null until something is set or typed. */
    public String getHtml() {
        return mContents;
    }

    public void loadCSS(String cssFile) {
        exec("var link=document.createElement('link');link.rel='stylesheet';link.href="
                + JSONObject.quote(cssFile) + ";document.head.appendChild(link);");
    }

    /** In CSS pixels. */
    public void setEditorFontSize(int px) {
        exec("document.body.style.fontSize='" + px + "px';");
    }

    public void setEditorFontColor(int color) {
        exec("document.body.style.color='" + cssColor(color) + "';");
    }

    public void setPlaceholder(String placeholder) {
        exec("editor.setAttribute('placeholder'," + JSONObject.quote(placeholder) + ");");
    }

    public void insertImage(String url, String alt) {
        insert("<img src=\"" + TextUtils.htmlEncode(url) + "\" alt=\"" + TextUtils.htmlEncode(alt) + "\"/><br/>");
    }

    public void insertLink(String href, String title) {
        insert("<a href=\"" + TextUtils.htmlEncode(href) + "\">" + TextUtils.htmlEncode(title) + "</a>");
    }

    public void insertTodo() {
        insert("<input type=\"checkbox\"/>&nbsp;");
    }

    // ---- formats of the selection ----

    public void undo() {
        command("undo", null);
    }

    public void redo() {
        command("redo", null);
    }

    public void setBold() {
        command("bold", null);
    }

    public void setItalic() {
        command("italic", null);
    }

    public void setUnderline() {
        command("underline", null);
    }

    public void setStrikeThrough() {
        command("strikeThrough", null);
    }

    public void setSubscript() {
        command("subscript", null);
    }

    public void setSuperscript() {
        command("superscript", null);
    }

    public void setTextColor(int color) {
        command("foreColor", cssColor(color));
    }

    public void setTextBackgroundColor(int color) {
        command("hiliteColor", cssColor(color));
    }

    public void setHeading(int heading) {
        command("formatBlock", "<h" + heading + ">");
    }

    public void setBlockquote() {
        command("formatBlock", "<blockquote>");
    }

    public void setIndent() {
        command("indent", null);
    }

    public void setOutdent() {
        command("outdent", null);
    }

    public void setAlignLeft() {
        command("justifyLeft", null);
    }

    public void setAlignCenter() {
        command("justifyCenter", null);
    }

    public void setAlignRight() {
        command("justifyRight", null);
    }

    public void setBullets() {
        command("insertUnorderedList", null);
    }

    public void setNumbers() {
        command("insertOrderedList", null);
    }
}
