/*
 * Carries one sex string, read through getSex.
 */
package com.solvatec.net.Bean;

/**
 * The gender after a change, as its display label.
 */
public class UserGenderItem {
    private String sex;

    public String getSex() {
        return sex;
    }
}
