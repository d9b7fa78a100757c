/*
 * Parses a float from a slice of a string and records in position how far it read. Digits build a
 * long mantissa; zeros after the last nonzero digit are only counted until another digit needs
 * them, and the decimal point and any exponent become a power-of-ten scale applied at the end
 * through the two lookup tables. Malformed text, mantissa overflow and values outside the allowed
 * magnitude give Float.NaN.
 */
package unnamed;

public class FloatParser {
    public static final float[] POWERS_OF_TEN = new float[]{1.0F, 10.0F, 100.0F, 1000.0F, 10000.0F, 100000.0F, 1000000.0F, 1.0E7F, 1.0E8F, 1.0E9F, 1.0E10F, 1.0E11F, 1.0E12F, 1.0E13F, 1.0E14F, 1.0E15F, 1.0E16F, 1.0E17F, 1.0E18F, 1.0E19F, 1.0E20F, 1.0E21F, 1.0E22F, 1.0E23F, 1.0E24F, 1.0E25F, 1.0E26F, 1.0E27F, 1.0E28F, 1.0E29F, 1.0E30F, 1.0E31F, 1.0E32F, 1.0E33F, 1.0E34F, 1.0E35F, 1.0E36F, 1.0E37F, 1.0E38F};
    public static final float[] NEGATIVE_POWERS_OF_TEN = new float[]{1.0F, 0.1F, 0.01F, 0.001F, 1.0E-4F, 1.0E-5F, 1.0E-6F, 1.0E-7F, 1.0E-8F, 1.0E-9F, 1.0E-10F, 1.0E-11F, 1.0E-12F, 1.0E-13F, 1.0E-14F, 1.0E-15F, 1.0E-16F, 1.0E-17F, 1.0E-18F, 1.0E-19F, 1.0E-20F, 1.0E-21F, 1.0E-22F, 1.0E-23F, 1.0E-24F, 1.0E-25F, 1.0E-26F, 1.0E-27F, 1.0E-28F, 1.0E-29F, 1.0E-30F, 1.0E-31F, 1.0E-32F, 1.0E-33F, 1.0E-34F, 1.0E-35F, 1.0E-36F, 1.0E-37F, 1.0E-38F};
    /**
     * Index where parsing stopped, overwritten by each parseFloat call; after a successful parse
     * it is the first character not consumed, so a caller can go on reading from there.
     */
    public int position;

    public float parseFloat(final String text, int position, final int end) {
        this.position = position;
        if (position >= end) {
            return Float.NaN;
        }

        boolean isNegative;
        char ch = text.charAt(position);
        if (ch != '+') {
            if (ch != '-') {
                isNegative = false;
            } else {
                isNegative = true;
                ++this.position;
            }
        } else {
            isNegative = false;
            ++this.position;
        }

        int numberStart = this.position;
        // Holds the digits read so far as an integer mantissa.
        long exp = 0L;
        // digitCount spans from the first nonzero digit to the last one, zeroCount holds zeros
        // waiting after that, and leadingZeros counts zeros before the first nonzero digit,
        // including ones right after a point.
        int digitCount = 0;
        int zeroCount = 0;
        int leadingZeros = 0;
        boolean isPastDecimalPoint = false;
        int dotOffset = 0;

        int index;
        while (true) {
            index = this.position;
            if (index >= end) {
                break;
            }

            char digit = text.charAt(index);
            if (digit == '0') {
                if (digitCount == 0) {
                    ++leadingZeros;
                } else {
                    ++zeroCount;
                }
            } else if (digit >= '1' && digit <= '9') {
                // Pending zeros are multiplied in only now: for "105" the 1 gives exp 1, the 0
                // waits in zeroCount, and the 5 turns exp into 10 and then 105 with digitCount 3.
                int tenPowers = digitCount + zeroCount;

                // 922337203685477580 is Long.MAX_VALUE / 10: one more multiplication by ten would overflow
                while (zeroCount > 0) {
                    if (exp > 922337203685477580L) {
                        return Float.NaN;
                    }

                    exp *= 10L;
                    --zeroCount;
                }

                if (exp > 922337203685477580L) {
                    return Float.NaN;
                }

                exp = exp * 10L + (digit - '0');
                digitCount = tenPowers + 1;
                // A wrap past Long.MAX_VALUE in the final add shows up as a negative value and
                // gives NaN.
                if (exp < 0L) {
                    return Float.NaN;
                }
            } else {
                if (digit != '.' || isPastDecimalPoint) {
                    break;
                }

                dotOffset = this.position - numberStart;
                isPastDecimalPoint = true;
            }

            ++this.position;
        }

        if (isPastDecimalPoint && this.position == dotOffset + 1) {
            return Float.NaN;
        }

        // Only zeros read: "0" or "000" become one digit with mantissa 0 and return 0; no digits
        // at all means NaN.
        if (digitCount == 0) {
            if (leadingZeros == 0) {
                return Float.NaN;
            }

            digitCount = 1;
        }

        if (isPastDecimalPoint) {
            // Turns the point into a negative scale, replacing any pending trailing zeros: for
            // "12.5", dotOffset 2, no leading zeros and 3 digits give zeroCount -1, so 125 × 0.1 =
            // 12.5; for "0.05", 1 − 2 − 1 = −2 gives 5 × 0.01.
            zeroCount = dotOffset - leadingZeros - digitCount;
        }

        index = this.position;
        if (index < end) {
            char marker = text.charAt(index);
            if (marker == 'E' || marker == 'e') {
                int exponentSignPosition = this.position + 1;
                this.position = exponentSignPosition;
                if (exponentSignPosition == end) {
                    return Float.NaN;
                }

                boolean isExponentNegative;
                boolean hasNoExponent;
                char sign = text.charAt(exponentSignPosition);
                if (sign != '+') {
                    if (sign != '-') {
                        switch (sign) {
                            case '0':
                            case '1':
                            case '2':
                            case '3':
                            case '4':
                            case '5':
                            case '6':
                            case '7':
                            case '8':
                            case '9':
                                isExponentNegative = false;
                                hasNoExponent = false;
                                break;
                            default:
                                // An 'e' followed by anything else is no exponent: position steps
                                // back onto the 'e' and the number ends before it, so "2em" reads
                                // 2.
                                --this.position;
                                hasNoExponent = true;
                                isExponentNegative = false;
                                break;
                        }
                    } else {
                        isExponentNegative = true;
                        ++this.position;
                        hasNoExponent = false;
                    }
                } else {
                    isExponentNegative = false;
                    ++this.position;
                    hasNoExponent = false;
                }

                if (!hasNoExponent) {
                    int exponentStart = this.position;
                    int exponent = 0;

                    while (true) {
                        index = this.position;
                        if (index >= end) {
                            break;
                        }

                        char exponentDigit = text.charAt(index);
                        if (exponentDigit < '0' || exponentDigit > '9') {
                            break;
                        }

                        if (exponent > 922337203685477580L) {
                            return Float.NaN;
                        }

                        exponent = exponent * 10 + (exponentDigit - '0');
                        ++this.position;
                    }

                    // A marker and sign with no digits, as in "1e+", give NaN.
                    if (this.position == exponentStart) {
                        return Float.NaN;
                    }

                    if (isExponentNegative) {
                        // The exponent only shifts the scale: "15e-3" ends with zeroCount −3 and
                        // yields 15 × 0.001.
                        zeroCount -= exponent;
                    } else {
                        zeroCount += exponent;
                    }
                }
            }
        }

        // magnitude is one more than the decimal exponent of the leading digit, so "1e38" gives 39
        // and passes while "1e39" gives 40 and returns NaN.
        int magnitude = digitCount + zeroCount;
        if (magnitude <= 39 && magnitude >= -44) {
            float lValue = exp;
            if (exp != 0L) {
                if (zeroCount > 0) {
                    // With digitCount at least 1 and magnitude at most 39, zeroCount here is at
                    // most 38, the table's last index.
                    lValue *= POWERS_OF_TEN[zeroCount];
                } else if (zeroCount < 0) {
                    // The negative table stops at 1e-38, so deeper scales first take steps of
                    // 1e-20 in double arithmetic.
                    while (zeroCount < -38) {
                        lValue = (float) (lValue * 1.0E-20);
                        zeroCount += 20;
                    }

                    // For "1e-40", one 1e-20 step leaves zeroCount −20, and the table entry for 20
                    // finishes the scaling.
                    lValue *= NEGATIVE_POWERS_OF_TEN[-zeroCount];
                }
            }

            // The sign is applied last, so "-0" yields negative zero.
            return isNegative ? -lValue : lValue;
        }

        return Float.NaN;
    }

    public int getPosition() {
        return this.position;
    }
}
