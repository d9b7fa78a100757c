/*
 * Calls the PasswordValidator singleton, which returns null for an acceptable pair of entries or
 * else the message to show. A third argument of true applies the six-digit student rule, and the
 * fourth argument is the old password that rule compares against. A third argument of false
 * applies the teacher rule, and null is passed as the old password.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The password change form's rules: teachers need a strong password, students six digits that are not the old one. */
public class PasswordValidatorTest {

    private final PasswordValidator validator = PasswordValidator.INSTANCE;

    @Test
    public void teacherPasswordNeedsTwoKindsOfCharactersAndBothEntriesEqual() {
        assertNull(validator.validatePassword("abcdefg1", "abcdefg1", false, null));
        assertEquals("密码需为8-20位，数字、字母、符号的两种或以上组合", validator.validatePassword("abcdefgh", "abcdefgh", false, null));
        // A letter and a digit are present, yet the Chinese character makes the password fail. So
        // only digits, letters and symbols may appear.
        assertEquals("密码需为8-20位，数字、字母、符号的两种或以上组合", validator.validatePassword("abcdefg1中", "abcdefg1中", false, null));
        // The strength rule is met, so only then is the mismatch between the two entries reported.
        assertEquals("两次输入的密码不一致", validator.validatePassword("abcdefg1", "abcdefg2", false, null));
    }

    @Test
    public void studentPasswordIsSixDigitsAndNotTheOldOne() {
        assertNull(validator.validatePassword("246810", "246810", true, "135790"));
        assertEquals("请输入6位数字密码", validator.validatePassword("24681a", "24681a", true, null));
        assertEquals("不可与原始密码相同", validator.validatePassword("135790", "135790", true, "135790"));
        // "123456" differs from the old "135790" yet gets the same message, so this check rejects
        // more than an exact repeat of the old password.
        assertEquals("不可与原始密码相同", validator.validatePassword("123456", "123456", true, "135790"));
    }
}
