/*
 * Runs each Observable on an io thread and delivers its results on the Android main thread. Every
 * resulting subscription is kept in one CompositeSubscription so that onUnsubscribe can cancel
 * them together.
 */
package org.yy.special.base.api;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import unnamed.CompositeSubscription;

/**
 * 仓库基类
 */
public class BaseRepository {

	public CompositeSubscription mCompositeSubscription;

	public void addSubscription(final Observable observable, final Subscriber subscriber) {
		if (mCompositeSubscription == null) {
			mCompositeSubscription = new CompositeSubscription();
		}
		mCompositeSubscription.add(observable
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(subscriber));
	}

	/**
	 * 取消订阅、观察者
	 */
	public void onUnsubscribe() {
		// 取消订阅
		if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
			mCompositeSubscription.unsubscribe();
			// Nulled so that the next addSubscription creates a new composite instead of reusing
			// the unsubscribed one.
			mCompositeSubscription = null;
		}
	}
}
