/*
 * Declares one file-private string constant whose value is "param1".
 */
package com.belvitix.tsc

private const val ARG_PARAM1 = "param1"
