package unnamed;

import android.text.Html;
import android.text.Spanned;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.sufficientlysecure.htmltextview.HtmlTagHandler;

public class HtmlUtils {
    public HtmlUtils() {
    }

    public static Spanned toSpanned(@NonNull HtmlConfig CONFIG) {
        return toSpanned(CONFIG.getHtml(), CONFIG.getImageGetter(), CONFIG.getSpanTranslator(), CONFIG.getImageTranslator(), CONFIG.getATagClickListener(), CONFIG.getDefaultTextSize(), CONFIG.isRemoveTailWhiteSpace());
    }

    public static Spanned toSpanned(@Nullable String html, Html.ImageGetter imageGetter, SpanTranslator spanTranslators, ImageTranslator imageTranslators, ATagClickListener listener, float defaultTextSize, boolean removeTailWhiteSpace) {
        HtmlTagHandler tag = new HtmlTagHandler();
        tag.a(spanTranslators);
        tag.a(imageTranslators);
        tag.setOnClickATagListener(listener);
        tag.a(defaultTextSize);
        // The string returned by the handler replaces html before parsing.
        html = tag.a(html);
        // Both branches parse with the same wrapped handler and differ only in trailing-newline
        // trimming.
        Spanned source = removeTailWhiteSpace ? trimTrailingNewlines(Html.fromHtml(html, imageGetter,new TagHandlerWrapper(tag))) : Html.fromHtml(html, imageGetter, new TagHandlerWrapper(tag));
        return source;
    }

    /**
     * Strips each trailing '\n', so "a\n\n" becomes "a" and a text of only newlines becomes empty.
     * Trailing spaces are kept.
     */
    @Nullable
    public static Spanned trimTrailingNewlines(@Nullable Spanned text) {
        if (text == null) {
            return null;
        } else {
            while(text.length() > 0 && text.charAt(text.length() - 1) == '\n') {
                text = (Spanned)text.subSequence(0, text.length() - 1);
            }

            return text;
        }
    }
}
