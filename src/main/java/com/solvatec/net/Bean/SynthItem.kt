/*
 * Wraps one value of any type in a mutable holder.
 */
package com.solvatec.net.Bean

data class SynthItem(var objects: Any)
