package unnamed;

import java.math.BigDecimal;

/**
 * Formats a price for display: the server's own text when it sends one, otherwise the number with
 * at most two decimals and no trailing zeros (12.50 gives "12.5", 30.00 gives "30").
 */
public final class PriceFormatter {
    private PriceFormatter() {
    }

    public static String format(double price, String priceStr) {
        if (priceStr != null && !priceStr.isEmpty()) {
            return priceStr;
        }
        BigDecimal value = BigDecimal.valueOf(price).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
        return value.toPlainString();
    }
}
