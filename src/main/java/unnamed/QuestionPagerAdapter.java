/*
 * Builds each page lazily by passing the question at that position to createFragment. The list is
 * kept by reference, so getCount returns its size at the moment it is called.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import org.yy.special.exam.bean.Question;

/**
 * One page per question; the host says how a question becomes a fragment.
 */
public abstract class QuestionPagerAdapter extends FragmentStatePagerAdapter {
    public List<Question> questions;

    public QuestionPagerAdapter(FragmentManager fm, List<Question> questions) {
        // Only the visible page is resumed; any neighbouring pages the pager keeps alive stay in
        // the started state.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.questions = questions;
    }

    public abstract Fragment createFragment(Question question);

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return createFragment(questions.get(position));
    }

    @Override
    public int getCount() {
        return questions.size();
    }
}
