/*
 * Holds a group of Subscriptions and unsubscribes them together; once unsubscribed it stays that
 * way and disposes anything added later at once. The volatile unsubscribed flag is first read
 * without the lock as a fast path, then rechecked inside synchronized(this), which also guards the
 * list. unsubscribe detaches the list under the lock and unsubscribes the members outside it, so
 * their code never runs while this object's lock is held.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import rx.Subscription;
import rx.exceptions.Exceptions;

/**
 * 集合
 */
public final class CompositeSubscription implements Subscription {

    /**
     * Created on first add, or by the non-empty constructors; set to null by unsubscribe, so every
     * reader checks for null under the lock.
     */
    public LinkedList<Subscription> subscriptions;
    public volatile boolean unsubscribed;

    public CompositeSubscription() {
    }

    public CompositeSubscription(Subscription... subscriptions) {
        this.subscriptions = new LinkedList<Subscription>(Arrays.asList(subscriptions));
    }

    public CompositeSubscription(Subscription s1) {
        subscriptions = new LinkedList<Subscription>();
        subscriptions.add(s1);
    }

    public void add(Subscription s) {
        if (s.isUnsubscribed()) {
            // An already unsubscribed subscription is neither stored nor unsubscribed a second
            // time.
            return;
        }
        if (!unsubscribed) {
            synchronized (this) {
                if (!unsubscribed) {
                    LinkedList<Subscription> subs = subscriptions;
                    if (subs == null) {
                        subs = new LinkedList<Subscription>();
                        subscriptions = subs;
                    }
                    subs.add(s);
                    return;
                }
            }
        }
        // Reached only when the group was already unsubscribed, so the new member is disposed at
        // once instead of being kept.
        s.unsubscribe();
    }

    public boolean hasSubscriptions() {
        if (!unsubscribed) {
            synchronized (this) {
                return !unsubscribed && subscriptions != null && !subscriptions.isEmpty();
            }
        }
        return false;
    }

    public void remove(Subscription s) {
        if (!unsubscribed) {
            boolean unsubscribe = false;
            synchronized (this) {
                LinkedList<Subscription> subs = subscriptions;
                if (unsubscribed || subs == null) {
                    return;
                }
                // Only a subscription that was actually found and removed gets unsubscribed, and
                // that happens after the lock is released; removing an unknown one changes
                // nothing.
                unsubscribe = subs.remove(s);
            }

            if (unsubscribe) {
                s.unsubscribe();
            }
        }
    }

    @Override
    public boolean isUnsubscribed() {
        return unsubscribed;
    }

    @Override
    public void unsubscribe() {
        if (!unsubscribed) {
            LinkedList<Subscription> subscriptions;

            synchronized (this) {
                if (unsubscribed) {
                    return;
                }
                unsubscribed = true;
                subscriptions = this.subscriptions;
                this.subscriptions = null;
            }

            unsubscribeAll(subscriptions);
        }
    }

    /**
     * Every member is unsubscribed even if earlier ones throw; their errors are collected and
     * rethrown together by throwIfAny after the loop. A null collection does nothing.
     */
    public static void unsubscribeAll(Collection<Subscription> subscriptions) {
        if (subscriptions == null) {
            return;
        }
        List<Throwable> es = null;
        for (Subscription s : subscriptions) {
            try {
                s.unsubscribe();
            } catch (Throwable e) {
                if (es == null) {
                    es = new ArrayList<Throwable>();
                }
                es.add(e);
            }
        }
        Exceptions.throwIfAny(es);
    }
}
