/*
 * Lets an HtmlTagHandler be passed wherever an Html.TagHandler is required. Every opening and
 * closing tag call goes unchanged to the one wrapped handler, so any state across tags lives
 * there.
 */
package unnamed;

import android.text.Editable;
import android.text.Html;

import org.sufficientlysecure.htmltextview.HtmlTagHandler;
import org.xml.sax.XMLReader;

/**
 * An Html.TagHandler that passes every tag to the wrapped HtmlTagHandler.
 */
public class TagHandlerWrapper implements Html.TagHandler {
    public final HtmlTagHandler handler;

    public TagHandlerWrapper(HtmlTagHandler handler) {
        this.handler = handler;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        handler.handleTag(opening, tag, output, xmlReader);
    }
}
