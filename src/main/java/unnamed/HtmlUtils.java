/*
 * Converts HTML text to an Android Spanned, passing custom tags to an HtmlTagHandler set up with
 * the caller's translators, link listener and default text size. The HtmlConfig overload unpacks
 * the config into the full overload. The handler first rewrites the HTML with overrideTags, then
 * Html.fromHtml parses the result, and trailing newlines can optionally be stripped.
 */
package unnamed;

import android.text.Html;
import android.text.Spanned;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.sufficientlysecure.htmltextview.HtmlTagHandler;

public class HtmlUtils {
    public HtmlUtils() {
    }

    public static Spanned toSpanned(@NonNull HtmlConfig config) {
        return toSpanned(config.getHtml(), config.getImageGetter(), config.getSpanTranslator(), config.getImageTranslator(), config.getATagClickListener(), config.getDefaultTextSize(), config.isRemoveTailWhiteSpace());
    }

    public static Spanned toSpanned(@Nullable String html, Html.ImageGetter imageGetter, SpanTranslator spanTranslator, ImageTranslator imageTranslator, ATagClickListener listener, float defaultTextSize, boolean removeTailWhiteSpace) {
        HtmlTagHandler tagHandler = new HtmlTagHandler();
        tagHandler.setSpanTranslator(spanTranslator);
        tagHandler.setImageTranslator(imageTranslator);
        tagHandler.setOnClickATagListener(listener);
        tagHandler.setDefaultTextSize(defaultTextSize);
        html = tagHandler.overrideTags(html);
        return removeTailWhiteSpace ? trimTrailingNewlines(Html.fromHtml(html, imageGetter,new TagHandlerWrapper(tagHandler))) : Html.fromHtml(html, imageGetter, new TagHandlerWrapper(tagHandler));
    }

    @Nullable
    public static Spanned trimTrailingNewlines(@Nullable Spanned text) {
        if (text == null) {
            return null;
        } else {
            // Each pass drops one trailing '\n', so "a\n\n" becomes "a". A text made only of
            // newlines ends up empty, and other trailing whitespace is kept.
            while(text.length() > 0 && text.charAt(text.length() - 1) == '\n') {
                text = (Spanned)text.subSequence(0, text.length() - 1);
            }

            return text;
        }
    }
}
