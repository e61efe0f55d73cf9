/*
 * An empty class with no members, carrying only warning suppressions.
 */
package com.gallador.progresiopandeglang;

@SuppressWarnings({"unchecked", "deprecation"})
public class DataBindingInfo {
}
