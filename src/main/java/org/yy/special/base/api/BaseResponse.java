/*
 * Common envelope of server replies; resultOk accepts only a non-null response whose status is
 * 200.
 */
package org.yy.special.base.api;

/**
 * 服务端响应基类
 */
public class BaseResponse<T> {
	public int status;
	public String message;
	public T data;

	public static boolean resultOk(final BaseResponse response) {
		return response != null && 200 == response.status;
	}
}
