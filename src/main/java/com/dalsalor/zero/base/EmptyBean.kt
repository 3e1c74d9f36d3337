package com.dalsalor.zero.base

/**
 * An event with no content, posted where only the tag matters.
 */
class EmptyBean
