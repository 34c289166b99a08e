package unnamed;

/**
 * Given to the HtmlTagHandler to change the spans it makes.
 */
public interface SpanTranslator { }
