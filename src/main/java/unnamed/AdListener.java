/*
 * The callbacks pass no ad object, and errors arrive only as text.
 */
package unnamed;

/**
 * Outcome of a splash ad: either ends the ad.
 */
public interface AdListener {
    void onError(String message);

    void onFinish();
}
