/*
 * Sorts Rx results into onSuccess and the coded onError for subclasses. A BaseResponse with status
 * 200, or any value that is not a BaseResponse, goes to onSuccess. A BaseResponse with any other
 * status goes to onError with its status and message. Stream errors print their stack trace and
 * become onError(-1110, net_error text).
 */
package org.yy.special.base.api;

import org.yy.special.R;

import unnamed.DisplayUtils;
import rx.Subscriber;

/**
 * 基础的Subscriber
 */
public abstract class BaseSubscriber<T> extends Subscriber<T> {

	@Override
	public void onCompleted() {
	}

	@Override
	public void onError(final Throwable e) {
		e.printStackTrace();
		onError(-1110, DisplayUtils.getString(R.string.net_error));
	}

	@Override
	public void onNext(final T t) {
		if (t instanceof BaseResponse) {
			final BaseResponse wrapper = (BaseResponse) t;
			if (BaseResponse.resultOk(wrapper)) {
				onSuccess(t);
			} else {
				onError(wrapper.status, wrapper.message);
			}
		} else {
			onSuccess(t);
		}
	}

	/**
	 * 服务器返回接口成功状态码
	 *
	 * @param data 服务器返回接口
	 */
	abstract public void onSuccess(final T data);

	/**
	 * 服务器返回接口非成功状态码
	 *
	 * @param errorCode 错误码
	 * @param msg       错误信息
	 */
	abstract public void onError(final int errorCode, final String msg);
}
