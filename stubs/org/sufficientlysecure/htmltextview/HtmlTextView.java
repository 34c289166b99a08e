// Stands for HtmlTextView of html-textview (org.sufficientlysecure), which no registry serves: a
// small working replacement that renders with android.text.Html.
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that shows HTML text.
 */
public class HtmlTextView extends TextView {

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows html; imageGetter supplies the drawables of its img tags. */
    public void setHtml(String html, Html.ImageGetter imageGetter) {
        // With no tag handler, tags that Html lacks, such as tables, render plainly, unlike in the
        // real view.
        setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, imageGetter, null));
    }
}
