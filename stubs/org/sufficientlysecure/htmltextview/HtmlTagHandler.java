// Stand-in for org.sufficientlysecure.htmltextview.HtmlTagHandler of the html-textview library
// (not served here): keeps what HtmlUtils sets and leaves html and tags as they are.
package org.sufficientlysecure.htmltextview;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

import unnamed.ATagClickListener;
import unnamed.ImageTranslator;
import unnamed.SpanTranslator;

public class HtmlTagHandler implements Html.TagHandler {
    public SpanTranslator spanTranslator;
    public ImageTranslator imageTranslator;
    public ATagClickListener onClickATagListener;
    public float textSize;

    public void setSpanTranslator(SpanTranslator spanTranslator) {
        // Nothing here ever reads the translators, click listener or text size, whereas the real
        // handler uses them while rendering.
        this.spanTranslator = spanTranslator;
    }

    public void setImageTranslator(ImageTranslator imageTranslator) {
        this.imageTranslator = imageTranslator;
    }

    public void setOnClickATagListener(ATagClickListener listener) {
        this.onClickATagListener = listener;
    }

    public void setDefaultTextSize(float textSize) {
        this.textSize = textSize;
    }

    /** Returns the html to parse; the stand-in rewrites no tags. */
    public String overrideTags(String html) {
        return html;
    }

    /** The stand-in handles no tags beyond those Html knows. */
    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
    }
}
