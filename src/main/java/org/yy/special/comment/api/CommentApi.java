/*
 * Retrofit service for a question's comments: get pages through them by question id, and add posts
 * a new one.
 */
package org.yy.special.comment.api;

import java.util.List;

import org.yy.special.base.api.BaseResponse;
import org.yy.special.comment.api.bean.Comment;
import org.yy.special.comment.api.bean.CommentBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

public interface CommentApi {

	/**
	 * The arguments become URL query parameters, so get("q1", 2, 20) requests
	 * comment/query?qId=q1&page=2&size=20.
	 */
	@GET("comment/query")
	Observable<BaseResponse<List<Comment>>> get(@Query("qId") final String questionId, @Query("page") final int page, @Query("size") final int size);

	@POST("comment/add")
	Observable<BaseResponse> add(@Body CommentBody commentBody);
}
