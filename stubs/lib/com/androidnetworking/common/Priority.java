// Stand-in for Fast Android Networking (no registry serves it): request priority.
package com.androidnetworking.common;

/**
 * Only HIGH exists here; the library's Priority also has LOW, MEDIUM and IMMEDIATE.
 */
public enum Priority {
    HIGH
}
