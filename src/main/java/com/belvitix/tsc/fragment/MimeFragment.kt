/*
 * Declares two file-private argument keys, FragmentBg and FragmentBgTop, with the values "param1"
 * and "param2".
 */
package com.belvitix.tsc.fragment

private const val FragmentBg = "param1"
private const val FragmentBgTop = "param2"
