/*
 * Two plain ints read through getters; both read zero until a reply sets them.
 */
package com.solvatec.net.Bean;

/**
 * Free uses left (times); state 1 when the share that earns one was counted.
 */
public class TimesBean {
    private int state;
    private int times;

    public int getState() {
        return state;
    }

    public int getTimes() {
        return times;
    }
}
