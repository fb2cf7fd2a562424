package com.solvatec.net.Bean;

/**
 * An element of LinksVideoBean; nothing reads one.
 */
public class LinksVideoBeanItem {
}
