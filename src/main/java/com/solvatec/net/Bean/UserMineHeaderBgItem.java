package com.solvatec.net.Bean;

/**
 * A header background the user uploaded.
 */
public class UserMineHeaderBgItem extends UserHeaderBgItem {
}
