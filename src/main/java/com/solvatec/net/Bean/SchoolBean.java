package com.solvatec.net.Bean;

/**
 * Reply of an Api endpoint that no screen present calls yet; no member is read.
 */
public class SchoolBean {
}
