package com.solvatec.net.Bean;

/**
 * The home-page settings of the app index; callers only keep it.
 */
public class HomeBgBean {
}
