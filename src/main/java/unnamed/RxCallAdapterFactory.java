/*
 * Turns a Retrofit Call into an Observable that emits no items and only reports whether the
 * request succeeded. adapt wraps the call in a CallEmitter and, if a scheduler was given,
 * subscribes on it. Each subscription runs its own clone of the call synchronously, and
 * unsubscribing cancels that clone.
 */
package unnamed;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;
import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.exceptions.Exceptions;
import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

/**
 * 将{@link Call}转换为{@link Observable}
 */
public final class RxCallAdapterFactory {

    /**
     * 创建RxCallAdapter：{@link Call}转换为{@link Observable}
     * @param scheduler 不为空时使用{@link Observable#subscribeOn(Scheduler)} 指定线程
     */
    public static CallAdapter<Observable> create(Scheduler scheduler) {
        return new RxCallAdapter(scheduler);
    }

    public static class RxCallAdapter implements CallAdapter<Observable> {

        public final Scheduler scheduler;

        public RxCallAdapter(Scheduler scheduler) {
            this.scheduler = scheduler;
        }

        @Override
        public Type getResponseType() {
            // Void because the Observable never delivers a response body, only completion or an
            // error.
            return Void.class;
        }

        @Override
        public Observable adapt(Call call) {
            Observable observable  = Observable.create(new CallEmitter(call));

            // With a null scheduler the request runs on the subscribing thread and blocks it until
            // execute returns.
            if (scheduler != null) {
                observable = observable.subscribeOn(scheduler);
            }

            return observable;
        }
    }

    public static final class CallEmitter implements Observable.OnSubscribe<Void> {
        public final Call call;

        public CallEmitter(Call call) {
            this.call = call;
        }

        @Override
        public void call(final Subscriber subscriber) {

            // Cloned for each subscriber because a Retrofit Call can be executed only once; this
            // lets the same Observable be subscribed again.
            final Call copy = call.clone();

            Subscription subscription = Subscriptions.create(new Action0() {
                @Override public void call() {
                    copy.cancel();
                }
            });

            subscriber.add(subscription);

            try {
                Response response = copy.execute();

                // Once unsubscribed, the outcome is dropped; a response outside the 2xx range
                // becomes an HttpException instead of completion.
                if (!subscription.isUnsubscribed()) {
                    if (response.isSuccessful()) {
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new HttpException(response));
                    }
                }
            } catch (Throwable t) {
                // Fatal errors are rethrown here rather than passed to onError; all others are
                // delivered unless the subscriber has already unsubscribed.
                Exceptions.throwIfFatal(t);
                if (!subscription.isUnsubscribed()) {
                    subscriber.onError(t);
                }
            }
        }
    }
}
