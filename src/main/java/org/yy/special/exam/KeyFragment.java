/*
 * Shows the home grid: a header with the subject title and user details, followed by tiles built
 * by initSettingItems. The adapter's int-type listener handles the setting tiles (types 10 to 17).
 * Its ActionItem listener opens DetailActivity, passing first through a reward ad when
 * loadScreenAd created one, with selectedItem carrying the tile across the ad callbacks. Event bus
 * events refresh the nickname and subject title while the view exists. The span lookup and item
 * decoration read items lazily at layout time, so items only has to be filled before the first
 * layout, which initSettingItems does before onCreateView returns.
 */
package org.yy.special.exam;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.greendao.query.QueryBuilder;
import org.yy.special.R;
import org.yy.special.base.BaseFragment;
import org.yy.special.base.MAppliction;
import org.yy.special.exam.bean.Exam;
import org.yy.special.exam.bean.SettingItem;
import org.yy.special.exam.detail.DetailActivity;
import org.yy.special.greendao.ErrorDao;
import org.yy.special.greendao.ExamDao;
import org.yy.special.login.UserInfoActivity;
import org.yy.special.search.SearchKeyActivity;
import org.yy.special.settings.AboutActivity;
import org.yy.special.subject.SubjectChooseActivity;
import org.yy.special.subject.bean.Subject;
import org.yy.special.web.WebActivity;

import unnamed.ActionItem;
import unnamed.AdSdkManager;
import unnamed.AppConfig;
import unnamed.ConfirmDialog;
import unnamed.DaoSession;
import unnamed.DisplayUtils;
import unnamed.EventBusHelper;
import unnamed.EventTracker;
import unnamed.FragmentKeyBinding;
import unnamed.ListItem;
import unnamed.Logger;
import unnamed.ModifyEvent;
import unnamed.QuitDialogListener;
import unnamed.RewardAd;
import unnamed.RewardListener;
import unnamed.SdkManager;
import unnamed.SettingAdapter;
import unnamed.SpHelper;

public class KeyFragment extends BaseFragment {

	/**
	 * Tile list in display order; each item's style and position parity drive both its span size
	 * and its spacing.
	 */
	public List<ListItem> items;

	public FragmentKeyBinding binding;
	public SettingAdapter adapter;

	/**
	 * Confirm dialog for resetting records, built on first use and then reused.
	 */
	public ConfirmDialog dialog;
	/**
	 * Reward ad. It is null when no ad id is configured, after the ad closes, or after the view is
	 * destroyed; while it is null, ActionItem tiles open directly.
	 */
	public RewardAd screenAd;
	/**
	 * Tile clicked just before the ad is shown, read by the ad callbacks to open the matching
	 * detail screen.
	 */
	public ActionItem selectedItem;

	@Nullable
	@Override
	public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
		binding = FragmentKeyBinding.inflate(inflater, container, false);
		binding.title.setText(SpHelper.getString("subject_title"));
		// Four spans per row; createGridLayoutManager maps each tile style onto them.
		binding.recyclerView.setLayoutManager(createGridLayoutManager(4));
		binding.recyclerView.addItemDecoration(createItemDecoration());
		binding.nickname.setText(MAppliction.userName);
		binding.userId.setText(MAppliction.userId);
		binding.userInfo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				startActivity(new Intent(getContext(), UserInfoActivity.class));
			}
		});
		initSettingItems();
		// The adapter receives the list filled just above, so initSettingItems must run first.
		adapter = new SettingAdapter(items, new SettingAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(int type) {
				switch (type) {
					case 16: {
						startActivity(new Intent(getContext(), SearchKeyActivity.class));
						break;
					}
					case 17: {
						startActivity(new Intent(getContext(), SubjectChooseActivity.class));
						break;
					}
					case 10: {
						WebActivity.start(getContext(), "http://cx.mem.gov.cn/cms/html/certQuery/certQuery.do?method=getCertQueryLoginWx");
						break;
					}
					case 11: {
						if (dialog == null) {
							dialog = new ConfirmDialog(getContext(), new View.OnClickListener() {
								@Override
								public void onClick(final View v) {
									dialog.dismiss();
									final DaoSession daoSession = SdkManager.getInstance().getDaoSession();
									final QueryBuilder<Exam> examQuery = daoSession.getExamDao().queryBuilder();
									// Only the current subject's rows are removed: both deletes
									// match Level against the stored subject_id, leaving other
									// subjects' exam and error records in place.
									examQuery.where(ExamDao.Properties.Level.eq(SpHelper.getInt("subject_id")));
									// Deletes directly in the database; entities already loaded
									// into the DAO session are not detached and stay cached there.
									examQuery.buildDelete().executeDeleteWithoutDetachingEntities();
									final QueryBuilder<org.yy.special.exam.bean.Error> errorQuery = daoSession.getErrorDao().queryBuilder();
									errorQuery.where(ErrorDao.Properties.Level.eq(SpHelper.getInt("subject_id")));
									errorQuery.buildDelete().executeDeleteWithoutDetachingEntities();
									DisplayUtils.showToast(R.string.record_cleared);
								}
							});
						}
						// Prevents a second show while the dialog is already open.
						if (dialog.isShowing()) {
							return;
						}
						dialog.show();
						break;
					}
					case 12: {
						WebActivity.start(getContext(), "https://support.qq.com/product/350550");
						break;
					}
					case 13: {
						try {
							// Opens this app's store page by package name. If no installed app
							// handles the intent, startActivity throws and the toast below is
							// shown instead.
							final Uri uri = Uri.parse("market://details?id=" + DisplayUtils.getAppPackageName());
							final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							startActivity(intent);
						} catch (Exception e) {
							DisplayUtils.showToast(R.string.no_market_tip);
							e.printStackTrace();
						}
						break;
					}
					case 14: {
						final Intent shareIntent = new Intent();
						shareIntent.setAction(Intent.ACTION_SEND);
						shareIntent.setType("text/plain");
						//设置分享列表的标题，并且每次都显示分享列表
						shareIntent.putExtra(Intent.EXTRA_SUBJECT, "应用分享");
						shareIntent.putExtra(Intent.EXTRA_TEXT, "最全免费特种作业考试题库！https://api.example/");
						final Intent intent = Intent.createChooser(shareIntent, "分享");
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(intent);
						// Tracked when the chooser opens, whether or not anything is actually
						// shared.
						EventTracker.getInstance().track(getString(R.string.share_app));
						break;
					}
					case 15: {
						startActivity(new Intent(getContext(), AboutActivity.class));
						break;
					}
				}
			}
		}, new QuitDialogListener<ActionItem>() {
			@Override
			public void onItemClick(ActionItem item) {
				Logger.d("item click " + item.type);
				if (screenAd != null) {
					// Stored before show, because the ad callbacks read it to know which detail
					// screen to open.
					selectedItem = item;
					screenAd.show(getActivity());
				} else {
					DetailActivity.startWithType(getContext(), item.type, "");
				}
			}
		});
		binding.recyclerView.setAdapter(adapter);
		// Registered here and unregistered in onDestroyView, so events arrive only while binding
		// is set.
		EventBusHelper.getInstance().register(this);
		loadScreenAd();
		return binding.getRoot();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unregistered before binding is nulled, because both event handlers dereference binding.
		EventBusHelper.getInstance().unregister(this);
		binding = null;
		if (screenAd != null) {
			// The ad is destroyed with the view; loadScreenAd creates a new one when the view is
			// built again.
			screenAd.destroy();
			screenAd = null;
		}
	}

	@Subscribe()
	public void handleModify(final ModifyEvent event) {
		// type 4: nickname changed
		if (event.code == 4 && !TextUtils.isEmpty(event.user.nickname)) {
			binding.nickname.setText(event.user.nickname);
		}
	}

	@Subscribe()
	public void subjectSwitch(final Subject subject) {
		binding.title.setText(subject.title);
	}

	@NonNull
	public final RecyclerView.ItemDecoration createItemDecoration() {
		return new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(@NonNull final Rect outRect, @NonNull final View view, @NonNull final RecyclerView parent, @NonNull final RecyclerView.State state) {
				// Only style-1 tiles, which take 2 of the 4 spans, get gaps: even positions get
				// space_8 on the right and odd ones on the left. A style-1 pair at positions 4 and
				// 5 thus has a gap between them and none at the outer edges. This works only while
				// each row of two style-1 tiles starts at an even position, which the order in
				// initSettingItems must keep.
				final int position = parent.getChildAdapterPosition(view);
				final ListItem item = items.get(position);
				if (item.style == 1) {
					if (position % 2 > 0) {
						outRect.right = 0;
						outRect.left = getResources().getDimensionPixelOffset(R.dimen.space_8);
					} else {
						outRect.left = 0;
						outRect.right = getResources().getDimensionPixelOffset(R.dimen.space_8);
					}
				}
			}
		};
	}

	public final void initSettingItems() {
		// Order here is display order. ActionItem types are passed to
		// DetailActivity.startWithType, while SettingItem types 10 to 17 match the cases of the
		// click switch, so a new setting tile needs a matching case.
		items = new ArrayList<>();
		items.add(new ActionItem(getString(R.string.collection_topics), R.drawable.ic_key_collect, 0));
		items.add(new ActionItem(getString(R.string.sequence_practice), R.drawable.ic_key_history, 1));
		items.add(new ActionItem(getString(R.string.error_topics), R.drawable.ic_key_error, 2));
		items.add(new ActionItem(getString(R.string.mock_exam), R.drawable.ic_key_mock, 7));
		items.add(new ActionItem(getString(R.string.random_practice), R.drawable.ic_key_random, 4));
		items.add(new ActionItem(getString(R.string.exam_record), R.drawable.ic_key_group, 5));
		// Two identical reward tiles, each with an empty title and type 6.
		items.add(new ActionItem("", R.drawable.reward, 6));
		items.add(new ActionItem("", R.drawable.reward, 6));
		items.add(new SettingItem(R.string.search, R.drawable.ic_key_search, 16));
		items.add(new SettingItem(R.string.switch_subject, R.drawable.ic_subject_choose, 17));
		items.add(new SettingItem(R.string.certificate_query, R.drawable.ic_key_cert_query, 10));
		items.add(new SettingItem(R.string.reset_answer_record, R.drawable.ic_key_subjects, 11));
		items.add(new SettingItem(R.string.app_feedback, R.drawable.ic_key_contact, 12));
		items.add(new SettingItem(R.string.rate_support, R.drawable.ic_key_score, 13));
		items.add(new SettingItem(R.string.share_app, R.drawable.ic_key_share, 14));
		items.add(new SettingItem(R.string.about, R.drawable.ic_key_about, 15));
	}

	public final void loadScreenAd() {
		// Without an ad config and a non-empty screenAdId no ad is created, so screenAd stays null
		// and tiles open directly.
		if (AppConfig.adConfig != null && !TextUtils.isEmpty(AppConfig.adConfig.screenAdId)) {
			screenAd = AdSdkManager.getInstance().createRewardAd(getActivity(), AppConfig.adConfig.screenAdId, new RewardListener() {
				@Override
				public void onNoAd(final String msg) {
					// When no ad fills, the detail opens anyway and screenAd is kept, so the next
					// tile click tries the ad again.
					Logger.d("onNoAd " + msg);
					DetailActivity.startWithType(getContext(), selectedItem.type, "");
				}

				@Override
				public void onAdClose() {
					Logger.d("to detail " + selectedItem.type);
					// Destroyed and cleared after one close, so later clicks in this view open the
					// detail without an ad.
					if (screenAd != null) {
						screenAd.destroy();
						screenAd = null;
					}
					DetailActivity.startWithType(getContext(), selectedItem.type, "");
				}
			});
		}
	}

	public final GridLayoutManager createGridLayoutManager(final int normalSpanCount) {
		final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), normalSpanCount);
		layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(final int position) {
				// The default is the full span count (4), used for any style other than 0 and 1,
				// so such a tile fills a row alone. Style 1 takes half a row and style 0 a
				// quarter, so four style-0 tiles share one row.
				int spanSize = layoutManager.getSpanCount();
				final ListItem item = items.get(position);
				switch (item.style) {
					case 1: {
						spanSize = 2;
						break;
					}
					case 0: {
						spanSize = 1;
						break;
					}
				}
				return spanSize;
			}
		});
		return layoutManager;
	}
}
