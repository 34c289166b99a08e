/*
 * A plain holder of html text and the hooks used to render it: the image getter, span and image
 * translators, link click listener, default text size and the trailing-whitespace flag. The fields
 * are public and never validated, so any of them may be null when read through the getters.
 */
package unnamed;

import android.text.Html;

/**
 * Everything HtmlUtils.toSpanned needs to turn html into text.
 */
public class HtmlConfig {
    public String html;
    public Html.ImageGetter imageGetter;
    public SpanTranslator spanTranslator;
    public ImageTranslator imageTranslator;
    public ATagClickListener aTagClickListener;
    public float defaultTextSize;
    public boolean removeTailWhiteSpace;

    public String getHtml() { return html; }

    public Html.ImageGetter getImageGetter() { return imageGetter; }

    public SpanTranslator getSpanTranslator() { return spanTranslator; }

    public ImageTranslator getImageTranslator() { return imageTranslator; }

    public ATagClickListener getATagClickListener() { return aTagClickListener; }

    public float getDefaultTextSize() { return defaultTextSize; }

    public boolean isRemoveTailWhiteSpace() { return removeTailWhiteSpace; }
}
