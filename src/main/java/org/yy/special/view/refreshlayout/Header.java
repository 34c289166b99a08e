/*
 * Pull-to-refresh header for the SmartRefreshLayout library. The constructor builds one centred
 * TextView inside the component. onStateChanged swaps that text as the gesture moves through
 * refresh states. onFinish shows a success or failure message and then returns the base class's
 * result.
 */
package org.yy.special.view.refreshlayout;

import android.content.Context;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

import org.yy.special.R;

/**
 * The app's pull-to-refresh header: one centred line of text that follows the refresh state.
 */
public class Header extends SimpleComponent implements RefreshHeader {

    public TextView textView;

    public Header(Context context) {
        // Null attributes and style 0 mean the header is built only in code, not from XML.
        super(context, null, 0);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        // getColor(int) without a theme is the older Resources call; the colour comes from the
        // app's resources.
        textView.setTextColor(getResources().getColor(R.color.textColorLight));
        // The same padding above and below sets the resting height to the text height plus twice
        // space_16.
        int padding = getResources().getDimensionPixelSize(R.dimen.space_16);
        textView.setPadding(0, padding, 0, padding);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Centres the full-width line inside the component's RelativeLayout.
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(textView, params);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState,
                               @NonNull RefreshState newState) {
        // Only release and refreshing have a text; while pulling the line stays empty.
        switch (newState) {
            case ReleaseToRefresh:
                textView.setText(R.string.srl_footer_release);
                break;
            case RefreshReleased:
            case Refreshing:
                textView.setText(R.string.srl_footer_loading);
                break;
            // States with no case here change nothing, so the last text stays shown.
            case None:
            case PullDownToRefresh:
                textView.setText("");
                break;
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Reuses the footer strings. The result text stays until a later state change replaces or
        // clears it.
        textView.setText(success ? R.string.srl_footer_finish : R.string.srl_footer_failed);
        return super.onFinish(refreshLayout, success);
    }
}
