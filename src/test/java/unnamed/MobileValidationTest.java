/*
 * Checks MobileValidation's companion functions against Robolectric's application context.
 * getErrorTip returns the tip to show for a rejected number, or null when the number passes.
 * validateMobile returns the same verdict as a boolean.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The phone number rule of the login and phone-change pages: empty, length, mainland mobile or test-number pattern. */
@RunWith(RobolectricTestRunner.class)
public class MobileValidationTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void emptyShortAndNonMobileNumbersGetTheirTips() {
        assertEquals("请输入手机号", MobileValidation.Companion.getErrorTip(context, ""));
        // Ten digits: rejected on length before any pattern is tried.
        assertEquals("手机号格式不正确", MobileValidation.Companion.getErrorTip(context, "1381234567"));
        // Eleven digits, but the 12 prefix fails the pattern, so it gets the same tip as a wrong
        // length.
        assertEquals("手机号格式不正确", MobileValidation.Companion.getErrorTip(context, "12812345678"));
        // A number that does not start with 1 fails too.
        assertFalse(MobileValidation.Companion.validateMobile(context, "23812345678", false));
    }

    @Test
    public void mainlandMobileAndTestNumbersPass() {
        assertNull(MobileValidation.Companion.getErrorTip(context, "13812345678"));
        assertNull(MobileValidation.Companion.getErrorTip(context, "19912345678"));
        // Numbers starting with 700 and 100 pass even though they are outside the 13–19 mobile
        // prefixes. This is the test-number pattern at work.
        assertNull(MobileValidation.Companion.getErrorTip(context, "70012345678"));
        assertTrue(MobileValidation.Companion.validateMobile(context, "10012345678", false));
    }
}
