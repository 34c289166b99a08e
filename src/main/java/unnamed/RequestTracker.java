/*
 * Keeps the tracked requests in a HashSet, so each request is held at most once and the iteration
 * order is unspecified. isPaused decides whether newly run or restarted requests begin.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * Holds the requests of a RequestManager and starts, pauses, restarts and clears them together.
 */
public class RequestTracker {
    public final Set<Request> requests = new HashSet<>();
    public boolean isPaused;

    /** Tracks the request and starts it unless requests are paused. */
    public void runRequest(Request request) {
        requests.add(request);
        if (!isPaused) {
            request.begin();
        }
    }

    /** Clears the request if it is tracked here; returns whether it was. */
    public boolean clearAndRemove(Request request) {
        // A request not in the set is left untouched, so a request tracked elsewhere is not
        // cleared here.
        boolean owned = requests.remove(request);
        if (owned) {
            request.clear();
        }
        return owned;
    }

    public void pauseRequests() {
        isPaused = true;
        for (Request request : requests) {
            request.pause();
        }
    }

    public void resumeRequests() {
        isPaused = false;
        for (Request request : requests) {
            // begin is called on every tracked request, including ones that were never paused.
            request.begin();
        }
    }

    public void clearRequests() {
        for (Request request : requests) {
            request.clear();
        }
        // Unlike restartRequests, this also forgets the requests.
        requests.clear();
    }

    /** Clears each request and, unless paused, starts it again. */
    public void restartRequests() {
        for (Request request : requests) {
            request.clear();
            if (!isPaused) {
                request.begin();
            }
        }
    }
}
