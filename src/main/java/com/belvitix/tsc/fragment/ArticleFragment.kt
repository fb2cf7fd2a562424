/*
 * Declares two file-private Bundle argument keys, "param1" and "param2".
 */
package com.belvitix.tsc.fragment

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
