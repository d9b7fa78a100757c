/*
 * Rates a telephony SignalStrength on a 0 to 4 scale, where 0 is none or unknown and 4 is great.
 * The constructor splits the object's toString text into fields, which the private level methods
 * read by index. Each of these methods puts one or two measurements into buckets and returns the
 * weaker bucket. getCompatSignalLevel tries LTE, then TD-SCDMA, then GSM on GSM phones, or
 * combines CDMA and EVDO otherwise. The public getSignalLevel returns the platform's own
 * SignalStrength.getLevel.
 */
package com.vallenix.engine.common.live.helper;

import android.telephony.SignalStrength;

public class SignalStrengthCompat {
    private static final int INDEX_CDMA_DBM = 3;
    private static final int INDEX_CDMA_ECIO = 4;
    private static final int INDEX_EVDO_DBM = 5;
    private static final int INDEX_EVDO_ECIO = 6;
    private static final int INDEX_EVDO_SNR = 7;
    private static final int INDEX_GSM_BIT_ERROR_RATE = 2;
    private static final int INDEX_GSM_SIGNAL_STRENGTH = 1;
    private static final int INDEX_LTE_CQI = 12;
    private static final int INDEX_LTE_RSRP = 9;
    private static final int INDEX_LTE_RSRQ = 10;
    private static final int INDEX_LTE_RSSNR = 11;
    private static final int INDEX_LTE_SIGNAL_STRENGTH = 8;
    private static final int INDEX_TDSCDMA_RSCP = 13;
    private static final int INVALID = Integer.MAX_VALUE;
    private static final int NUM_SIGNAL_STRENGTH_BINS = 5;
    private static final int RSRP_THRESH_TYPE_STRICT = 0;
    public static final int SIGNAL_STRENGTH_GOOD = 3;
    public static final int SIGNAL_STRENGTH_GREAT = 4;
    public static final int SIGNAL_STRENGTH_MODERATE = 2;
    public static final int SIGNAL_STRENGTH_NONE_OR_UNKNOWN = 0;
    public static final int SIGNAL_STRENGTH_POOR = 1;
    /**
     * RSRP bounds in dBm, in ascending order; values above index 5 (-44) or below index 0 (-140)
     * are treated as invalid by getLteLevel.
     */
    private static final int[] RSRP_THRESH_STRICT = {-140, -115, -105, -95, -85, -44};
    private static final int[] RSRP_THRESH_LENIENT = {-140, -128, -118, -108, -98, -44};
    private String[] parts;
    private SignalStrength signalStrength;

    /**
     * signalStrength must be non-null, since its toString is called at once.
     */
    public SignalStrengthCompat(SignalStrength signalStrength) {
        this.signalStrength = signalStrength;
        // Raw fields come from the space-separated SignalStrength.toString() output
        this.parts = signalStrength.toString().split(" ");
    }

    private int getCdmaLevel() {
        int dbm = getValue(INDEX_CDMA_DBM);
        int ecio = getValue(INDEX_CDMA_ECIO);
        int dbmThreshold = -75;
        int ecioLevel = SIGNAL_STRENGTH_GOOD;
        // For example, dbm -90 fails the -75 and -85 tests but passes -95, so it is MODERATE.
        int dbmLevel = dbm >= dbmThreshold ? SIGNAL_STRENGTH_GREAT : dbm >= -85 ? SIGNAL_STRENGTH_GOOD : dbm >= -95 ? SIGNAL_STRENGTH_MODERATE : dbm >= -100 ? SIGNAL_STRENGTH_POOR : SIGNAL_STRENGTH_NONE_OR_UNKNOWN;
        int ecioThreshold = -90;
        // An ecio from -110 up to just under -90 keeps the default GOOD; for example -120 is
        // MODERATE. With dbm -90 (2) and ecio -100 (3), the method returns 2.
        if (ecio >= ecioThreshold) {
            ecioLevel = SIGNAL_STRENGTH_GREAT;
        } else if (ecio < -110) {
            ecioLevel = ecio >= -130 ? SIGNAL_STRENGTH_MODERATE : ecio >= -150 ? SIGNAL_STRENGTH_POOR : SIGNAL_STRENGTH_NONE_OR_UNKNOWN;
        }
        if (dbmLevel < ecioLevel) {
            return dbmLevel;
        }
        return ecioLevel;
    }

    private int getEvdoLevel() {
        int dbm = getValue(INDEX_EVDO_DBM);
        int snr = getValue(INDEX_EVDO_SNR);
        // For example, dbm -80 with snr 6 gives MODERATE (2) and GOOD (3), so the result is 2.
        int dbmLevel = dbm >= -65 ? SIGNAL_STRENGTH_GREAT : dbm >= -75 ? SIGNAL_STRENGTH_GOOD : dbm >= -90 ? SIGNAL_STRENGTH_MODERATE : dbm >= -105 ? SIGNAL_STRENGTH_POOR : SIGNAL_STRENGTH_NONE_OR_UNKNOWN;
        int snrLevel = snr >= 7 ? SIGNAL_STRENGTH_GREAT : snr >= 5 ? SIGNAL_STRENGTH_GOOD : snr >= 3 ? SIGNAL_STRENGTH_MODERATE : snr >= 1 ? SIGNAL_STRENGTH_POOR : SIGNAL_STRENGTH_NONE_OR_UNKNOWN;
        if (dbmLevel < snrLevel) {
            return dbmLevel;
        }
        return snrLevel;
    }

    private int getGsmLevel() {
        int value = getValue(INDEX_GSM_SIGNAL_STRENGTH);
        // A value of 2 or less, or the reserved value 99, counts as unknown; for example 10 passes
        // 8 but not 12, so it is GOOD.
        if (value <= 2 || value == 99) {
            return SIGNAL_STRENGTH_NONE_OR_UNKNOWN;
        }
        return value >= 12 ? SIGNAL_STRENGTH_GREAT : value >= 8 ? SIGNAL_STRENGTH_GOOD : value >= 5 ? SIGNAL_STRENGTH_MODERATE : SIGNAL_STRENGTH_POOR;
    }

    private int getTdScdmaLevel() {
        int value = getValue(INDEX_TDSCDMA_RSCP);
        // Values above -25, and the Integer.MAX_VALUE marker, count as unknown before bucketing.
        if (value > -25 || value == Integer.MAX_VALUE) {
            return SIGNAL_STRENGTH_NONE_OR_UNKNOWN;
        }
        return value >= -49 ? SIGNAL_STRENGTH_GREAT : value >= -73 ? SIGNAL_STRENGTH_GOOD : value >= -97 ? SIGNAL_STRENGTH_MODERATE : value >= -110 ? SIGNAL_STRENGTH_POOR : SIGNAL_STRENGTH_NONE_OR_UNKNOWN;
    }

    private int getValue(int index) {
        // Throws NumberFormatException for a non-numeric token and ArrayIndexOutOfBoundsException
        // when toString gave fewer fields than the index.
        return Integer.valueOf(this.parts[index]).intValue();
    }

    private int getCompatSignalLevel() {
        int lteLevel;
        // Despite its name, lteLevel holds whichever level was chosen along the fallback chain.
        if (this.signalStrength.isGsm()) {
            lteLevel = getLteLevel();
            if (lteLevel == SIGNAL_STRENGTH_NONE_OR_UNKNOWN) {
                lteLevel = getTdScdmaLevel();
                if (lteLevel == SIGNAL_STRENGTH_NONE_OR_UNKNOWN) {
                    lteLevel = getGsmLevel();
                }
            }
        } else {
            lteLevel = getCdmaLevel();
            int evdoLevel = getEvdoLevel();
            // EVDO replaces CDMA when EVDO is known and CDMA is unknown or at least as strong; for
            // example CDMA 3 and EVDO 2 give 2, but CDMA 1 and EVDO 3 stay at 1.
            if (evdoLevel != SIGNAL_STRENGTH_NONE_OR_UNKNOWN && (lteLevel == SIGNAL_STRENGTH_NONE_OR_UNKNOWN || lteLevel >= evdoLevel)) {
                lteLevel = evdoLevel;
            }
        }
        return lteLevel;
    }

    private int getLteLevel() {
        int rsrpLevel;
        int rssnrLevel;
        int[] thresholds = RSRP_THRESH_STRICT;
        int rsrp = getValue(INDEX_LTE_RSRP);
        // Inside this method Integer.MAX_VALUE marks a reading out of range, which is kept apart
        // from 0, a real bucket here; for example rsrp -100 passes only the -105 bound, so it is
        // MODERATE.
        if (rsrp > thresholds[5]) {
            rsrpLevel = Integer.MAX_VALUE;
        } else if (rsrp >= thresholds[4]) {
            rsrpLevel = SIGNAL_STRENGTH_GREAT;
        } else if (rsrp >= thresholds[3]) {
            rsrpLevel = SIGNAL_STRENGTH_GOOD;
        } else if (rsrp >= thresholds[2]) {
            rsrpLevel = SIGNAL_STRENGTH_MODERATE;
        } else if (rsrp >= thresholds[1]) {
            rsrpLevel = SIGNAL_STRENGTH_POOR;
        } else {
            rsrpLevel = rsrp >= thresholds[0] ? SIGNAL_STRENGTH_NONE_OR_UNKNOWN : Integer.MAX_VALUE;
        }
        int rssnr = getValue(INDEX_LTE_RSSNR);
        // An rssnr above 300 or below -200 is invalid; for example 50 passes 45 but not 130, so it
        // is GOOD.
        if (rssnr <= 300) {
            rssnrLevel = rssnr >= 130 ? SIGNAL_STRENGTH_GREAT : rssnr >= 45 ? SIGNAL_STRENGTH_GOOD : rssnr >= 10 ? SIGNAL_STRENGTH_MODERATE : rssnr >= -30 ? SIGNAL_STRENGTH_POOR : rssnr >= -200 ? SIGNAL_STRENGTH_NONE_OR_UNKNOWN : Integer.MAX_VALUE;
        } else {
            rssnrLevel = Integer.MAX_VALUE;
        }
        // When both are valid, the weaker one wins; for example rsrp MODERATE (2) and rssnr GOOD
        // (3) give 2.
        if (rssnrLevel != Integer.MAX_VALUE && rsrpLevel != Integer.MAX_VALUE) {
            if (rsrpLevel < rssnrLevel) {
                return rsrpLevel;
            }
            return rssnrLevel;
        } else if (rssnrLevel != Integer.MAX_VALUE) {
            return rssnrLevel;
        } else {
            if (rsrpLevel != Integer.MAX_VALUE) {
                return rsrpLevel;
            }
            // Used only when both RSRP and RSSNR are invalid; values from 0 to 63 are put into
            // buckets, and negative values or values above 63 give 0.
            int lteSignalStrength = getValue(INDEX_LTE_SIGNAL_STRENGTH);
            if (lteSignalStrength <= 63) {
                if (lteSignalStrength >= 12) {
                    return SIGNAL_STRENGTH_GREAT;
                }
                if (lteSignalStrength >= 8) {
                    return SIGNAL_STRENGTH_GOOD;
                }
                if (lteSignalStrength >= 5) {
                    return SIGNAL_STRENGTH_MODERATE;
                }
                if (lteSignalStrength >= 0) {
                    return SIGNAL_STRENGTH_POOR;
                }
            }
            return SIGNAL_STRENGTH_NONE_OR_UNKNOWN;
        }
    }

    public int getSignalLevel() {
        // Uses the platform's 0 to 4 level directly; the parsed fields are not consulted.
        return this.signalStrength.getLevel();
    }
}
