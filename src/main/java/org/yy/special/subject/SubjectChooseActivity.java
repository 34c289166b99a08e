/*
 * Shows a two-column grid of subjects grouped under headings and lets the user pick one. The flow
 * depends on whether SpHelper returns a non-empty value for "subject_title". When it is empty, a
 * choose button saves the pick, records it through EventTracker and opens KeyActivity. Otherwise
 * back and confirm buttons appear, the stored pick is preselected, and confirm saves the pick,
 * posts it through EventBusHelper and closes the screen. One list from createSubjectList backs
 * both the adapter and the grid's span lookup, so their positions line up.
 */
package org.yy.special.subject;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.yy.special.R;
import org.yy.special.KeyActivity;
import org.yy.special.base.BaseActivity;
import org.yy.special.subject.bean.Subject;
import org.yy.special.subject.bean.Title;

import unnamed.SpHelper;
import unnamed.DisplayUtils;
import unnamed.SubjectAdapter;
import unnamed.EventBusHelper;
import unnamed.SubjectChooseBinding;
import unnamed.ListItem;
import unnamed.EventTracker;

public class SubjectChooseActivity extends BaseActivity {

    public SubjectChooseBinding binding;
    /**
     * Shared by the adapter and the span lookup in createLayoutManager, so it must hold the same
     * items in the same order the adapter shows.
     */
    public List<ListItem> subjects;
    public SubjectAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SubjectChooseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Built before the adapter and layout manager because getSpanSize reads this list by
        // position.
        subjects = createSubjectList();
        adapter = new SubjectAdapter(subjects);
        binding.recyclerView.setLayoutManager(createLayoutManager(2));

        // These are the keys the click handlers below write, so once a subject has been chosen,
        // later launches take the else branch.
        String title = SpHelper.getString("subject_title");
        // Read in both branches but only used to preselect in the else branch.
        int level = SpHelper.getInt("subject_id");
        // isEmpty is true for both null and "", so either value leads to the first-choice layout.
        if (TextUtils.isEmpty(title)) {
            binding.backButton.setVisibility(View.GONE);
            binding.confirmButton.setVisibility(View.GONE);
            binding.chooseButton.setVisibility(View.VISIBLE);
            binding.chooseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null result means nothing is selected; the toast is shown and the screen
                    // stays open.
                    Subject subject = adapter.getSelectedSubject();
                    if (subject == null) {
                        DisplayUtils.showToast(R.string.please_select_item_first);
                        return;
                    }
                    // Level and title are both stored so the next launch can rebuild the selection
                    // at the preselect step below.
                    SpHelper.putInt("subject_id", subject.level);
                    SpHelper.putString("subject_title", subject.title);
                    // The level is turned into text by concatenation, e.g. 20 becomes "20".
                    EventTracker.getInstance().track(subject.title, subject.level + "");
                    // The screen is finished right after starting KeyActivity, so Back from there
                    // does not return here.
                    startActivity(new Intent(SubjectChooseActivity.this, KeyActivity.class));
                    //选好专业关闭单子选择页面
                    finish();
                }
            });
        } else {
            //支持返回
            binding.backButton.setVisibility(View.VISIBLE);
            binding.backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //返回
                    finish();
                }
            });
            binding.confirmButton.setVisibility(View.VISIBLE);
            binding.chooseButton.setVisibility(View.GONE);
            binding.confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same null guard as the choose button: without a selection nothing is saved
                    // or posted.
                    Subject subject = adapter.getSelectedSubject();
                    if (subject == null) {
                        DisplayUtils.showToast(R.string.please_select_item_first);
                        return;
                    }
                    SpHelper.putInt("subject_id", subject.level);
                    SpHelper.putString("subject_title", subject.title);
                    EventTracker.getInstance().track(subject.title, subject.level + "");
                    //选好专业关闭单子选择页面
                    EventBusHelper.getInstance()
                            .post(subject);
                    finish();
                }
            });

            // The preselection is a new Subject built from the stored title and level, not one of
            // the instances in subjects.
            adapter.setSelectedSubject(new Subject(title, level));
        }

        // The adapter is attached last, after any preselection has been set on it.
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * 创建LayoutManager
     */
    public final GridLayoutManager createLayoutManager(final int spanCount) {
        final GridLayoutManager manager = new GridLayoutManager(this, spanCount);
        // Span sizes come from each item's style rather than its class.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Subject sets style 10 and takes one cell; Title sets style 11 and fills the
                // whole row. With spanCount 2, the "电工作业" heading at position 0 gets 2 and the
                // subjects at positions 1 and 2 get 1 each, so they share a row.
                return subjects.get(position).style == 10 ? 1 : manager.getSpanCount();
            }
        });
        return manager;
    }

    /**
     * 创建分组数据
     */
    public List<ListItem> createSubjectList() {
        //添加分组数据
        List<ListItem> list = new ArrayList<>();

        //电工
        list.add(new Title("电工作业"));
        // Each level is the numeric id stored under "subject_id". Each heading's levels start at
        // its own base: 1–10 here, 20 for the next group, 31 for the one after, and so on, up to
        // 101–116 for the last group.
        list.add(new Subject("低压电工作业（安监局）", 1));
        list.add(new Subject("高压电工作业（安监局）", 2));
        list.add(new Subject("电力电缆作业（安监局）", 3));
        list.add(new Subject("继电保护作业（安监局）", 4));
        list.add(new Subject("电气试验作业（安监局）", 5));
        list.add(new Subject("防爆电气作业（安监局）", 6));
        list.add(new Subject("初级电工证（五级）", 7));
        list.add(new Subject("中级电工证（四级", 8));
        list.add(new Subject("高级电工证（三级）", 9));
        list.add(new Subject("电工技师（二级）", 10));

        //焊工
        list.add(new Title("焊工作业"));
        list.add(new Subject("熔化焊接与热切割（安监局）", 20));
        list.add(new Subject("压力焊（安监局）", 21));
        list.add(new Subject("钎焊（安监局）", 22));
        list.add(new Subject("初级焊工证（五级）", 23));
        list.add(new Subject("中级焊工证（四级）", 24));
        list.add(new Subject("高级焊工证（三级）", 25));
        list.add(new Subject("焊工技师（二级）", 26));

        //高处
        list.add(new Title("高处作业"));
        list.add(new Subject("登高架设", 31));
        list.add(new Subject("高处安装、维护、拆除", 32));
        //电梯
        list.add(new Title("电梯作业"));
        list.add(new Subject("电梯安全管理", 41));
        list.add(new Subject("T1电梯机械安装维修", 42));
        list.add(new Subject("T2电梯机械安装维修", 43));
        list.add(new Subject("T3电梯司机", 44));

        //制冷与空调作业
        list.add(new Title("制冷与空调作业"));
        list.add(new Subject("制冷与空调设备运行操作", 51));
        list.add(new Subject("制冷与空调设备安装维修", 52));

        //金属非金属
        list.add(new Title("金属非金属矿山安全作业"));
        list.add(new Subject("矿井通风", 60));
        list.add(new Subject("矿山支柱", 61));
        list.add(new Subject("矿山爆破", 62));
        list.add(new Subject("矿山排水", 63));
        list.add(new Subject("安全检查（地下矿山）", 64));
        list.add(new Subject("安全检查（露天矿山）", 65));
        list.add(new Subject("安全检查（小型露天采石场）", 66));
        list.add(new Subject("提升机操作", 67));
        list.add(new Subject("井下电气", 68));
        list.add(new Subject("尾矿作业", 69));

        //烟花爆竹
        list.add(new Title("烟花爆竹安全作业"));
        list.add(new Subject("烟花爆竹存储", 71));
        list.add(new Subject("烟花爆竹产品涉药", 72));
        list.add(new Subject("烟火药制造", 73));
        list.add(new Subject("黑火药制造", 74));
        list.add(new Subject("引火线制造", 75));

        //石油开采
        list.add(new Title("石油天然气安全作业"));
        list.add(new Subject("钻井作业", 81));
        list.add(new Subject("井下作业", 82));

        //冶金
        list.add(new Title("冶金（有色）生产安全作业"));
        list.add(new Subject("煤气作业", 91));

        //化工
        list.add(new Title("危险化学品安全作业"));
        list.add(new Subject("光气与光气化工艺", 101));
        list.add(new Subject("氯碱电解工艺", 102));
        list.add(new Subject("氯化工艺", 103));
        list.add(new Subject("硝化工艺", 104));
        list.add(new Subject("合成氨工艺", 105));
        list.add(new Subject("裂解（裂化）工艺", 106));
        list.add(new Subject("氟化工艺", 107));
        list.add(new Subject("加氢工艺", 108));
        list.add(new Subject("重氮化工艺作业", 109));
        list.add(new Subject("氧化工艺", 110));
        list.add(new Subject("过氧化工艺", 111));
        list.add(new Subject("胺基化工艺", 112));
        list.add(new Subject("磺化工艺", 113));
        list.add(new Subject("聚合工艺", 114));
        list.add(new Subject("烷基化工艺", 115));
        list.add(new Subject("化工自动化控制仪表", 116));

        // Headings come right before their subjects, so list order is the display order the grid
        // depends on.
        return list;
    }
}
