package org.yy.special.comment.api;

import org.yy.special.base.api.BaseResponse;
import org.yy.special.comment.api.bean.ReportBody;

import unnamed.Body;
import unnamed.Observable;
import unnamed.POST;

public interface ReportApi {

	/**
	 * A report carries both the comment id and the question id.
	 */
	@POST("report/add")
	Observable<BaseResponse> report(@Body ReportBody reportBody);
}
