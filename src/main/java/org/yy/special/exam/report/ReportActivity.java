/*
 * Loads the finished exams for the subject id saved under "subject_id", works out the highest and
 * the whole-number average score, and shows each exam as a row of date, duration and score.
 * Everything happens once in onCreate. The query fills the exams field, the summary labels are set
 * from it, and then the adapter reads that same list by position. The list is never reloaded while
 * the screen is open, so the rows always match the two totals.
 */
package org.yy.special.exam.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.yy.special.R;
import org.yy.special.base.BaseActivity;
import org.yy.special.exam.bean.Exam;
import org.yy.special.greendao.ExamDao;

import unnamed.ResultDialog;
import unnamed.SdkManager;
import unnamed.SpHelper;

/**
 * The mock exams of the current subject, newest first, with the highest and the average score.
 */
public class ReportActivity extends BaseActivity {
    /**
     * Assigned once in onCreate and then read by the adapter for both getItemCount and binding, so
     * it must be filled before the adapter is attached.
     */
    public List<Exam> exams;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Keeps only the exams whose Level equals the saved subject id, sorted by Time descending
        // so position 0 is the newest.
        exams = SdkManager.getInstance().getDaoSession().getExamDao().queryBuilder()
                .where(ExamDao.Properties.Level.eq(SpHelper.getInt("subject_id")))
                .orderDesc(ExamDao.Properties.Time).list();
        // Both start at 0, so with no exams the highest label shows 0. Example: scores 80, 95 and
        // 70 give highest 95 and sum 245. The average is then 245 / 3 = 81, because integer
        // division drops the fraction. The isEmpty guard returns 0 instead of dividing by zero.
        int highest = 0;
        int sum = 0;
        for (Exam exam : exams) {
            highest = Math.max(highest, exam.getPerformance());
            sum += exam.getPerformance();
        }
        ((TextView) findViewById(R.id.tv_highest)).setText(
                getString(R.string.highest_performance, highest));
        ((TextView) findViewById(R.id.tv_average)).setText(
                getString(R.string.average, exams.isEmpty() ? 0 : sum / exams.size()));
        // The empty-state text appears only when the query returned no rows; otherwise it is
        // removed from the layout.
        findViewById(R.id.tv_empty).setVisibility(exams.isEmpty() ? View.VISIBLE : View.GONE);
        RecyclerView recyclerView = findViewById(R.id.rv_exam);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new RecyclerView.Adapter<Holder>() {
            // One formatter is shared by all rows. Locale.US keeps the digits and separators the
            // same on every device. Time is passed to new Date, so it is taken as milliseconds
            // since the epoch.
            final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);

            @NonNull
            @Override
            public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new Holder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_exam, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull Holder holder, int position) {
                // The position indexes straight into exams, so row order is the query's
                // newest-first order.
                Exam exam = exams.get(position);
                holder.date.setText(format.format(new Date(exam.getTime())));
                holder.duration.setText(ResultDialog.formatDuration(exam.getDuration()));
                holder.score.setText(getString(R.string.xx_fen, exam.getPerformance()));
            }

            @Override
            public int getItemCount() {
                return exams.size();
            }
        });
    }

    /**
     * Looks up the three text views once when a row is inflated, so that binding only sets their
     * text.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public TextView date;
        public TextView duration;
        public TextView score;

        public Holder(@NonNull View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.tv_date);
            duration = itemView.findViewById(R.id.tv_duration);
            score = itemView.findViewById(R.id.tv_score);
        }
    }
}
