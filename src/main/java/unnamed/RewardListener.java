/*
 * Two outcomes: no ad, reported with a message, or the ad being closed.
 */
package unnamed;

/**
 * Outcome of showing a reward ad.
 */
public interface RewardListener {
    void onNoAd(String message);

    void onAdClose();
}
