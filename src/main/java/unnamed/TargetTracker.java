/*
 * Keeps tracked targets in a HashSet, so tracking one twice stores it once and untracking an
 * unknown one does nothing. Each lifecycle callback goes to a snapshot of the set, in no fixed
 * order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Holds the targets of a RequestManager and passes lifecycle events on to them.
 */
public final class TargetTracker implements LifecycleListener {
    public final Set<Target<?>> targets = new HashSet<>();

    public void track(Target<?> target) {
        targets.add(target);
    }

    public void untrack(Target<?> target) {
        targets.remove(target);
    }

    @Override
    public void onStart() {
        for (Target<?> target : getAll()) {
            target.onStart();
        }
    }

    @Override
    public void onStop() {
        for (Target<?> target : getAll()) {
            target.onStop();
        }
    }

    @Override
    public void onDestroy() {
        for (Target<?> target : getAll()) {
            target.onDestroy();
        }
    }

    /** A copy, so targets may be untracked while it is walked. */
    public List<Target<?>> getAll() {
        return new ArrayList<>(targets);
    }

    /**
     * Drops the targets without sending them onDestroy.
     */
    public void clear() {
        targets.clear();
    }
}
