/*
 * Retrofit service that posts a ReportBody, naming a comment and its question, to report/add.
 */
package org.yy.special.comment.api;

import org.yy.special.base.api.BaseResponse;
import org.yy.special.comment.api.bean.ReportBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

public interface ReportApi {

	@POST("report/add")
	Observable<BaseResponse> report(@Body ReportBody reportBody);
}
