package com.pribevan.xsb.loginregister.c;

/**
 * Input rules for phone numbers and passwords.
 */
public class g {
    /**
     * An 11-digit number starting with 1.
     */
    public static boolean a(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /**
     * The password holds a character other than letters and digits.
     */
    public static boolean b(String password) {
        return password != null && !password.matches("[0-9A-Za-z]*");
    }

    /**
     * 6-15 letters and digits, with both kinds.
     */
    public static boolean c(String password) {
        return password != null && password.matches("(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{6,15}");
    }
}
