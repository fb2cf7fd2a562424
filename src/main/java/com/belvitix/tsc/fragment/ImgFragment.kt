package com.belvitix.tsc.fragment

/**
 * File-private key, so other files can declare the same name without clashing.
 */
private const val ARG_PARAM1 = "param1"
