package unnamed;

/**
 * Given to the HtmlTagHandler to change the images it makes.
 */
public interface ImageTranslator { }
