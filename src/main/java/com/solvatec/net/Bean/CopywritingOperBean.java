/*
 * Holds a single count; which operation it counts depends on the request that returned it.
 */
package com.solvatec.net.Bean;

/**
 * Reply to a like / save / copy / share (or its undo): the new count of that operation.
 */
public class CopywritingOperBean {
    private int oper_num;

    public int getOper_num() {
        return oper_num;
    }
}
