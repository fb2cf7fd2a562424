/*
 * Declares an empty class with no members or behaviour.
 */
package com.belvitix.tsc.Listener

class DotChangeListener
