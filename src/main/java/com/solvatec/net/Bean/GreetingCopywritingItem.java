/*
 * Carries only the text of one greeting, read through getName.
 */
package com.solvatec.net.Bean;

/**
 * A greeting text.
 */
public class GreetingCopywritingItem {
    private String name;

    public String getName() {
        return name;
    }
}
