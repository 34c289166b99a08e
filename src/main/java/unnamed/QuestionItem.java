/*
 * Pairs a question with the style its row is drawn with, both set through the constructor.
 */
package unnamed;

import org.yy.special.exam.bean.Question;

/**
 * A search result row holding its question.
 */
public class QuestionItem extends ListItem {
    public Question question;

    public QuestionItem(Question question, int style) {
        this.question = question;
        this.style = style;
    }
}
