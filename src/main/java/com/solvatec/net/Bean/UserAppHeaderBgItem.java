package com.solvatec.net.Bean;

/**
 * A header background that the app offers.
 */
public class UserAppHeaderBgItem extends UserHeaderBgItem {
}
