// Stand-in for the GDT ad SDK's com.qq.e.comm.util.AdError; the stand-in SDK answers every load with "no ad".
package com.qq.e.comm.util;

public class AdError {
    public static final int NO_AD = 5004;

    public String message;

    public AdError(String message) {
        this.message = message;
    }

    public int getErrorCode() {
        // The same code for every error here; the real AdError carries each failure's own code.
        return NO_AD;
    }

    public String getErrorMsg() {
        return message;
    }
}
