package unnamed;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/** An empty {@link CacheKey} implementation that does nothing. */
public final class EmptySignature implements CacheKey {
  /**
   * A single shared instance that contributes no bytes to any digest, so all uses are
   * interchangeable.
   */
  public static final EmptySignature INSTANCE = new EmptySignature();

  @NonNull
  public static EmptySignature getInstance() {
    return INSTANCE;
  }

  @Override public void updateDigest(@NonNull MessageDigest messageDigest) {
    // Do nothing.
  }

  @Override public String toString() {
    return "EmptySignature";
  }
}
