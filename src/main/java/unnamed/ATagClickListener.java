package unnamed;

/**
 * Told by the HtmlTagHandler when a link (&lt;a&gt; tag) is clicked.
 */
public interface ATagClickListener { }
