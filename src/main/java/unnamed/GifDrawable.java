package unnamed;

import android.graphics.drawable.Drawable;

/**
 * An animated GIF; RequestManager only names its class.
 */
public abstract class GifDrawable extends Drawable { }
