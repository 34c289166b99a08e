/*
 * An Html.ImageGetter tied to one TextView. The source of each image in the html is ignored and
 * replaced by a square filled with the background color.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import org.yy.special.R;

/**
 * Supplies the images of question html. The question bank holds no images, so every source gets
 * a placeholder the height of a text line.
 */
public class HtmlImageGetter implements Html.ImageGetter {
    public Context context;
    public TextView textView;

    public HtmlImageGetter(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        Drawable drawable = new ColorDrawable(context.getResources().getColor(R.color.background));
        // For example, a 48 px line height gives a 48 by 48 px placeholder.
        int size = textView.getLineHeight();
        // Without bounds the drawable is zero-sized and takes no room in the text.
        drawable.setBounds(0, 0, size, size);
        return drawable;
    }
}
