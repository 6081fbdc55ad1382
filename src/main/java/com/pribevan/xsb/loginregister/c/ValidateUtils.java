package com.pribevan.xsb.loginregister.c;

/**
 * Input rules for phone numbers and passwords.
 */
public class ValidateUtils {
    /**
     * An 11-digit number starting with 1.
     */
    public static boolean isPhoneValid(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /**
     * The password holds a character other than letters and digits.
     */
    public static boolean hasSpecialChar(String password) {
        return password != null && !password.matches("[0-9A-Za-z]*");
    }

    /**
     * 6-15 letters and digits, with both kinds.
     */
    public static boolean isPasswordValid(String password) {
        return password != null && password.matches("(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{6,15}");
    }
}
