package com.solvatec.net.Bean;

/**
 * The record of a follow / unfollow of a topic; callers read nothing from it.
 */
public class CopywritingTopicOper {
}
